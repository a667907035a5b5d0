package cn.com.brirovan.fucation.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import java.io.File;

import cn.com.brirovan.R;

/**
 * Icons of the main tab bar (home, find, dynamics, me, and the publish button). The default set is
 * built in; the alternate set is the skin package SessionHelper unpacks into files/tabs/skin, whose
 * pictures are named like the built-in ones (tab_home.png, tab_home_un.png, ...). A picture missing
 * from the skin falls back to the built-in one.
 */
public class TabIconManager {

    public static final TabIconManager Companion = new TabIconManager();

    private TabIconManager() {
    }

    public void setDefaultTabIcons(Context context, int role, RadioButton tab1, RadioButton tab2,
                                   ImageView publish, RadioButton tab3, RadioButton tab4) {
        apply(context, null, tab1, tab2, publish, tab3, tab4);
    }

    public void setAlternateTabIcons(Context context, int role, RadioButton tab1, RadioButton tab2,
                                     ImageView publish, RadioButton tab3, RadioButton tab4) {
        File skin = new File(context.getFilesDir(), "tabs/skin");
        apply(context, skin.isDirectory() ? skin : null, tab1, tab2, publish, tab3, tab4);
    }

    private void apply(Context context, File skin, RadioButton tab1, RadioButton tab2,
                       ImageView publish, RadioButton tab3, RadioButton tab4) {
        setTab(context, skin, tab1, "tab_home", R.mipmap.tab_home, "tab_home_un", R.mipmap.tab_home_un);
        setTab(context, skin, tab2, "tab_find", R.mipmap.tab_find, "tab_find_un", R.mipmap.tab_find_un);
        setTab(context, skin, tab3, "tab_dynamic", R.mipmap.tab_dynamic, "tab_dynamic_un", R.mipmap.tab_dynamic_un);
        setTab(context, skin, tab4, "tab_my", R.mipmap.tab_my, "tab_my_un", R.mipmap.tab_my_un);
        if (publish != null) {
            publish.setImageDrawable(icon(context, skin, "tab_photo", R.mipmap.tab_photo));
        }
    }

    private void setTab(Context context, File skin, RadioButton tab, String checkedName, int checkedRes,
                        String normalName, int normalRes) {
        if (tab == null) {
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, icon(context, skin, checkedName, checkedRes));
        states.addState(new int[]{}, icon(context, skin, normalName, normalRes));
        tab.setCompoundDrawablesWithIntrinsicBounds(null, states, null, null);
    }

    private Drawable icon(Context context, File skin, String name, int fallbackRes) {
        if (skin != null) {
            File file = new File(skin, name + ".png");
            if (file.exists()) {
                Drawable drawable = BitmapDrawable.createFromPath(file.getAbsolutePath());
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return ContextCompat.getDrawable(context, fallbackRes);
    }
}
