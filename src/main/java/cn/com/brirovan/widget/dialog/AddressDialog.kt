/*
 * Shows one address in a bottom-anchored dialog by reusing the address list row's view holder on
 * an included layout, with that row's choose and edit controls hidden. onCreate must run before
 * setAddress or showWithListeners, because both go through bindAddress and touch the lateinit
 * binding and holder. showWithListeners also wires the update and confirm buttons before showing.
 */
package cn.com.brirovan.widget.dialog

import android.content.Context
import android.view.View
import cn.com.brirovan.bean.AddressData
import cn.com.brirovan.fucation.address.AddressAdapter
import cn.com.brirovan.widget.BaseDialog
import app.databinding.DialogConfirmAddressBinding

//地址信息的弹窗
class AddressDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogConfirmAddressBinding

    private lateinit var addressVH: AddressAdapter.AddressViewHolder

    /**
     * Returns -1 because onCreate sets the content view from the view binding instead of from a
     * layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreate(context: Context) {
        binding = DialogConfirmAddressBinding.inflate(layoutInflater)
        addressVH = AddressAdapter.AddressViewHolder(binding.includeItemAddressList.root)
        setContentView(binding.root)
        setBottomWindow()

    }

    /**
     * 设置地址
     */
    fun setAddress(address: AddressData.Data) {
        bindAddress(address)
    }

    fun showWithListeners(
        address: AddressData.Data,
        onUpdateAddressClick: View.OnClickListener,
        onConfirmClick: View.OnClickListener
    ) {
        bindAddress(address)
        binding.tvUpdateAddress.setOnClickListener(onUpdateAddressClick)
        binding.tvConfirm.setOnClickListener(onConfirmClick)
        show()
    }

    private fun bindAddress(address: AddressData.Data) {
        binding.includeItemAddressList.llChose.visibility = View.GONE
        binding.includeItemAddressList.llEdit.visibility = View.GONE
        addressVH.bindData(context, address)
    }

}
