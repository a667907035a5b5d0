/*
 * Holds chat messages for a ListView and draws each one with a view class looked up by message
 * type in ChatRoomManager. Messages are appended one or many at a time, inserted at an index, or
 * replaced all at once. Only setMessages calls notifyDataSetChanged, so callers of the add and
 * insert methods must notify before the list redraws. getView reuses a convertView only when it is
 * exactly the required class. Otherwise it builds one through that class's Context constructor,
 * and it falls back to UnknownMsgView for unregistered types.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.brirovan.bean.message.BaseMsgView;
import cn.com.brirovan.bean.message.UnknownMsgView;
import cn.com.brirovan.util.ChatRoomManager;

import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * 聊天消息ListView的Adapter
 */
public class MessageListAdapter extends BaseAdapter {

    private ArrayList<MessageContent> messages = new ArrayList<>();

    /**
     * 在尾部追加多条消息记录
     *
     * @param messageContent
     */
    public void addMessages(ArrayList<MessageContent> messageContent) {
        // No redraw is triggered here. Call notifyDataSetChanged afterwards.
        messages.addAll(messageContent);
    }

    /**
     * 在尾部追加一条消息记录
     *
     * @param messageContent
     */
    public void addMessage(MessageContent messageContent) {
        messages.add(messageContent);
    }

    /**
     * 在指定索引添加一条消息记录
     * 如果超出长度，默认会追加到尾部
     *
     * @param index          对应ListView中的索引
     * @param messageContent
     */
    public void insertMessage(int index, MessageContent messageContent) {
        // Negative indices are clamped to 0, and indices past the end append, e.g. index 7 on a
        // 5-item list goes to the end. An index equal to the size also lands at the end through
        // List.add.
        if (index < 0) {
            index = 0;
        }
        if (index > messages.size()) {
            addMessage(messageContent);
            return;
        }
        messages.add(index, messageContent);
    }

    /**
     * 设置数据源
     *
     * @param messageContent
     */
    public void setMessages(ArrayList<MessageContent> messageContent) {
        messages.clear();
        messages.addAll(messageContent);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //复用子视图，ListView View缓存，一个可能在屏幕上呈现NUM项，那么我们就需要创建NUM个view，因此对于多加载的视图可以复用。
        BaseMsgView baseMsgView = (BaseMsgView) convertView;
        MessageContent messageContent = messages.get(position);
        Class msgViewClass = ChatRoomManager.getMsgViewClass(messageContent.getClass());
        // An unregistered message type gets a new UnknownMsgView on every call, with no reuse.
        if (msgViewClass == null) {
            baseMsgView = new UnknownMsgView(parent.getContext());
        } else if (baseMsgView == null || baseMsgView.getClass() != msgViewClass) {
            //如果视图不存在或者视图类型与需求的类型不匹配的时候，生成一个新的视图
            // 根据消息类型进行相应的处理
            try {
                // Each view class needs a public constructor that takes a Context. Any reflection
                // failure becomes a RuntimeException, and the original exception is not attached.
                Constructor declaredConstructor = msgViewClass.getConstructor(Context.class);
                baseMsgView = (BaseMsgView) declaredConstructor.newInstance(parent.getContext());

            } catch (Exception e) {
                throw new RuntimeException("baseMsgView newInstance failed.");
            }
        }
        // Content is set on both reused and new views, so a recycled view always shows the message
        // at this position.
        baseMsgView.setContent(messageContent);
        return baseMsgView;
    }
}
