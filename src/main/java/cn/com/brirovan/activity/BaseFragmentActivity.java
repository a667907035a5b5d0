package cn.com.brirovan.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.databinding.BaseFragmentBinding;
import cn.com.brirovan.R;

/**
 * Generic host screen for a single fragment: the fragment's class name comes in the
 * "fragment_name" extra and its arguments in the "extra_data" bundle.
 */
public class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseFragmentBinding binding = BaseFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layout.setId(R.id.fragment_container);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            String fragmentName = getIntent().getStringExtra("fragment_name");
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentName);
            fragment.setArguments(getIntent().getBundleExtra("extra_data"));
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layout.getId(), fragment)
                    .commit();
        }
    }
}
