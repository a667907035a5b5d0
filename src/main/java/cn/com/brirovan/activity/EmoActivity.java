/*
 * Demonstrates an emotion picker: a button shows or hides a panel whose ViewPager pages through
 * grids of emotion names, twenty per page in seven columns. Every grid reports clicks to this
 * activity's onItemClick. There the last cell of a page sends a delete key, and any other cell
 * inserts that emotion name at the cursor. The whole text is then rebuilt with EmotionTextUtil so
 * that bracketed names render as images at the input's text size. onCreate fills the input with
 * sample text and toasts its plain string before building the panel.
 */
package cn.com.brirovan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;
import cn.com.brirovan.adapter.EmotionGridAdapter;
import cn.com.brirovan.adapter.GridPagerAdapter;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.EmotionTextUtil;
import cn.com.brirovan.util.EmotionUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EmoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Button btn_emotion;
    private EditText et_input;
    private LinearLayout ll_emotion_dashboard;
    private ViewPager vp_emotion;
    private GridPagerAdapter adapter_emotion;

    /**
     * Builds one page of the panel from the given names. The caller supplies sizes already
     * computed for the screen, so every page has the same width and height.
     */
    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth, int padding,
                                           int itemWidth, int gvHeight){
        //一个表情面板上一页，解析一个GridView
        GridView gv = new GridView(this);
        //设置GridView的属性
        gv.setBackgroundColor(Color.rgb(233,233,233));
        //当点击的时候，GridView不产生任何效果
        gv.setSelector(android.R.color.transparent);
        //设置展示列的个数
        gv.setNumColumns(7);
        //设置GridView的内边距
        gv.setPadding(padding,padding,padding,padding);
        //设置表情的水平间隔
        gv.setHorizontalSpacing(padding);
        //设置表情的垂直间隔
        gv.setVerticalSpacing(padding);
        //设置GridView的宽高
        gv.setLayoutParams(new ViewGroup.LayoutParams(gvWidth, gvHeight));
        //实例化表情展示GridView的适配器
        gv.setAdapter(new EmotionGridAdapter(this,emotionNames,itemWidth));
        // All grids share this activity as listener, so onItemClick tells them apart by the
        // adapter of the clicked grid.
        gv.setOnItemClickListener(this);
        return gv;
    }

    /**
     * Sizes the cells so that seven columns plus eight gaps fill the screen width, and three rows
     * plus four gaps set the height. For example, with a 1080 px screen and an 8 dp padding of 24
     * px, itemWidth = (1080 - 192) / 7 = 126 after integer division. gvHeight = 126 * 3 + 24 * 4 =
     * 474.
     */
    private void initEmotionPanel() {
        //获取屏幕宽度
        int screenWidth = DensityUtil2.getScreenWidth(this);
        //设置表情图标左右两端的内边距
        int padding = DensityUtil2.dp2px(this, 8.0f);
        //计算一个表情展示框的宽度
        int itemWidth = (screenWidth - padding * 8) / 7;
        //计算一个表情展示框的高度
        int gvHeight = itemWidth * 3 + padding * 4;
        //每个GridView作为一个View对象添加到ViewPagerAdapter中，最后由ViewPager装载
        List<GridView> gvs = new ArrayList<GridView>();
        //首先解析一页的表情数据，并且生成一页数据的适配器，将这个适配器交给与此绑定的adapterView进行处理
        List<String> emotionNames = new ArrayList<String>();
        // Page order follows the key iteration order of EmotionUtil.emojiMap.
        for (String emotionName : EmotionUtil.emojiMap.keySet()) {
            emotionNames.add(emotionName);
            // 每20个表情作为一组,同时添加到ViewPager对应的view集合中
            if (emotionNames.size() == 20) {
                //实例化一个GridView，其中存储了一组表情数据
                GridView gv = createEmotionGridView(emotionNames, screenWidth, padding, itemWidth, gvHeight);
                //获取到一个页面的数据后添加到列表中
                gvs.add(gv);
                // 添加完一组表情,重新创建一个表情名字集合
                emotionNames = new ArrayList<String>();
            }
        }
        // 判断最后是否有不足20个表情的剩余情况
        if (emotionNames.size() > 0) {
            // The last, partial page: for 45 names the pages hold 20, 20 and 5.
            GridView gv = createEmotionGridView(emotionNames, screenWidth, padding, itemWidth, gvHeight);
            gvs.add(gv);
        }
        //自定义一个PageViewAdapter，将GridView作为view对象添加到PageViewAdapter中
        adapter_emotion = new GridPagerAdapter(gvs);
        // The pager is given the same width and height as one grid, so a page fits it exactly.
        vp_emotion.setAdapter(adapter_emotion);
        //设置ViewPager的宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, gvHeight);
        vp_emotion.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emo);
        btn_emotion = findViewById(R.id.btn_emotion);
        et_input = findViewById(R.id.et_emotion);
        ll_emotion_dashboard = findViewById(R.id.ll_emotion_dashboard);
        vp_emotion = findViewById(R.id.vp_emotion_dashboard);
        btn_emotion.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Toggles between VISIBLE and GONE, so the hidden panel takes no layout space.
                ll_emotion_dashboard.setVisibility(ll_emotion_dashboard.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The sample text goes through buildEmotionText so its bracketed names show as images
        // sized to the input's font.
        et_input.setText(EmotionTextUtil.buildEmotionText("作者是个大帅比[可爱]啊哈哈哈哈[害羞],不帅不是中国人[可怜]!!!!", et_input.getTextSize()));
        // getText().toString() returns the plain characters, so the toast shows the bracketed
        // names, not images.
        Toast.makeText(this,et_input.getText().toString(),Toast.LENGTH_SHORT).show();
        initEmotionPanel();

    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // Only clicks from an emotion grid are handled; any other adapter is only tracked.
        if(adapter instanceof EmotionGridAdapter){
            //点击表情选项的时候，需要向用户编辑表情文本框中添加点击的表情符号
            EmotionGridAdapter emotionGridAdapter = (EmotionGridAdapter) adapter;
            // The last position of a page acts as delete and dispatches a DEL key-down, which
            // removes text the way a keyboard delete would. Any other position inserts the name at
            // the cursor and rebuilds the styled text, then places the cursor after the name. For
            // example, text "ab" with the cursor at 1 and name "[x]" becomes "a[x]b" with the
            // cursor at 4.
            if(position == emotionGridAdapter.getCount()-1){
                //点击最后一项时删除文本
                et_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
            }else{
                //不是删除按钮的时候，我们需要向文本框中传入的是表情文字，这里将判断出来的文字加入输入文本框
                //首先获取点击处对应的表情文字
                String emotionName = emotionGridAdapter.getItem(position);
                //获取输入框光标位置
                int index = et_input.getSelectionStart();
                // 获取输入框当前内容
                StringBuilder sb = new StringBuilder(et_input.getText().toString());
                // 将表情名字中间插入到内容中
                sb.insert(index, emotionName);
                // 重新设置输入框内容
                et_input.setText(EmotionTextUtil.buildEmotionText(sb.toString(), et_input.getTextSize()));
                // 移动光标到插入表情后面
                et_input.setSelection(index + emotionName.length());
            }
        }
        // Tracking runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
