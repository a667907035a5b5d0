/*
 * A single-choice form of FlowChooseLayout. It builds its labels from KandV1.Children and
 * preselects them by their check field. The constructor takes the parent's click listener for
 * itself. After the parent toggles a label, onChosen clears all selections and selects only that
 * label, then calls this class's own listener.
 */
package cn.com.brirovan.fucation.cuisine.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import cn.com.brirovan.fucation.bean.KandV1;

/**
 * 单选的流式标签 (编辑作品时的菜系): 按 KandV1.Children 显示, check 为 "1" 的项选中;
 * 点一项就只选中它.
 */
public class FlowChooseLayoutNew extends FlowChooseLayout {

    private OnItemClickListener listener;

    public FlowChooseLayoutNew(Context context) {
        this(context, null);
    }

    public FlowChooseLayoutNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowChooseLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Occupies the parent's listener slot; callers register through the overload below, which
        // takes this class's own interface.
        super.setOnItemClickListener(new FlowChooseLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                onChosen(position, text);
            }
        });
    }

    public void setListNew(List<KandV1.Children> children) {
        List<String> names = new ArrayList<>();
        if (children != null) {
            for (KandV1.Children child : children) {
                names.add(child.getName());
            }
        }
        // States are applied after setList, because setList resets every label to unselected.
        setList(names);
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                // Only "1" selects; null or any other value leaves the label unselected.
                setItemChecked(i, "1".equals(children.get(i).getCheck()));
            }
        }
    }

    private void onChosen(int position, String text) {
        // Runs after the parent toggled the label, so tapping a selected label leaves it selected
        // instead of clearing it.
        clearSelection();
        setItemChecked(position, true);
        if (listener != null) {
            listener.onItemClick(position, text);
        }
    }

    /**
     * Stores the listener that is called after the single-choice rule has run.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }
}
