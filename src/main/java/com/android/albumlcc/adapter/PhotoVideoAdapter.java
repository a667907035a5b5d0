/*
 * Binds a grid of selectable pictures or videos, chosen by mediaType "pic" or "Video", with
 * position 0 bound as a take-photo or record-video tile. Pictures come from picItems given at
 * construction. Videos come from mediaItems, which starts with an empty placeholder and is
 * extended through setMediaItems. The checkbox on each cell adds or removes the item's path in the
 * static selectedPaths list, which PhotoPreviewActivity also reads and writes; a cell's number
 * badge is its 1-based index in that list. Clicks and selection changes are reported to the
 * PhotoItemCallback set by setItemListener; until one is set, onBindViewHolder leaves every cell
 * unbound.
 */
package com.android.albumlcc.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.TimeFormatUtils;

import com.android.albumlcc.view.SquareRelativeLayout;
import com.android.albumlcc.bean.DisplayInfoBean;
import model.MediaItem;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PhotoVideoAdapter extends RecyclerView.Adapter<PhotoVideoAdapter.MediaViewHolder> {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    /**
     * Static, so it is shared by every adapter instance and the preview screen; list order is pick
     * order, so indexOf + 1 gives each badge number, and removing an entry shifts every later
     * number down by one.
     */
    public static List<String> selectedPaths = new LinkedList<>();
    protected List<MediaItem> mediaItems = new ArrayList<>();
    protected List<DisplayInfoBean> picItems;
    protected LayoutInflater baseInflater;
    protected Context context;
    private LayoutInflater layoutInflater;
    private boolean showCamera;
    private PhotoItemCallback<String> itemListener;
    private int maxSelectCount;
    /**
     * Holds the path of the last video whose checkbox was tapped; it is set even when the limit
     * then refuses the pick.
     */
    public static String currentVideoPath;
    private String mediaType;


    /**
     * mediaType must be "pic" or "Video" for cells to appear; any other value makes getItemCount
     * return 0.
     */
    public PhotoVideoAdapter(Context context, List<DisplayInfoBean> list, boolean showCamera, int maxSelectCount, String unusedText, String mediaType) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.showCamera = showCamera;
        this.maxSelectCount = maxSelectCount;
        this.mediaType = mediaType;
        picItems = list;
        // The placeholder keeps video index 0 for the record tile, so real videos start at
        // position 1.
        mediaItems.add(0, new MediaItem("", ""));// 添加第一个拍照/录像
    }

    public void setItemListener(PhotoItemCallback<String> itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PHOTO) {
            return new MediaViewHolder(layoutInflater.inflate(R.layout.grid_photo_item, parent, false));
        } else {
            return new MediaViewHolder(layoutInflater.inflate(R.layout.grid_camera_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The camera layout is used only for the first position, and only while showCamera is on.
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, final int position) {
        if (itemListener != null) {
            if (position == 0) {
                //处理第一个item
                if (mediaType.equals("Video")) {
                    holder.firstText.setText(context.getString(R.string.photo_video));
                    holder.cameraPickImage.setImageResource(R.mipmap.photo_govideo);
                } else if (mediaType.equals("pic")) {
                    holder.firstText.setText(context.getString(R.string.photo_take));
                    holder.cameraPickImage.setImageResource(R.mipmap.photo_icon_takephoto);
                }
                holder.cameraLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the camera or recorder is allowed only while fewer than
                        // maxSelectCount items are picked; the listener then gets position 0 with
                        // an empty path, otherwise a limit toast for the current media type is
                        // shown.
                        if (selectedPaths.size() < maxSelectCount) {
                            itemListener.onItemClick(context, 0, "");
                        } else {
                            if (mediaType.equals("pic")) {
                                Toast.makeText(context.getApplicationContext(), "不能超过" + maxSelectCount + "张图片", Toast.LENGTH_SHORT).show();
                            } else if (mediaType.equals("Video")) {
                                Toast.makeText(context.getApplicationContext(), "不能超过" + maxSelectCount + "个视频", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else {
                //处理第一个item以后的item
                if (mediaType.equals("Video")) {
                    holder.videoTimeText.setVisibility(View.VISIBLE);
                    holder.shaderImage.setVisibility(View.VISIBLE);
                    // The duration string is parsed as a long and formatted by TimeFormatUtils; a
                    // non-numeric duration throws NumberFormatException here.
                    holder.videoTimeText.setText(TimeFormatUtils.formatDuration(Long.parseLong(mediaItems.get(position).getDuration())));
                } else if (mediaType.equals("pic")) {
                    holder.videoTimeText.setVisibility(View.GONE);
                    holder.shaderImage.setVisibility(View.GONE);
                }
                // 判断当前模式能否多选
                if (maxSelectCount >= 1) {
                    // 多选
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    // 单选
                    holder.checkBox.setVisibility(View.GONE);
                }

                // 将图片显示在ImageView上
                if (mediaType.equals("Video")) {
                    // Video thumbnails are loaded by Glide from the file path; pictures go through
                    // the app helper's thumbnail loader in the other branch.
                    Glide.with(context)
                            .load(Uri.fromFile(new File(mediaItems.get(position).getPath())))
                            .into(holder.pickImage);
                    if (selectedPaths.contains(mediaItems.get(position).getPath())) {
                        holder.checkBox.setSelected(true); // 选中
                        // Integer.MIN_VALUE is ARGB 0x80000000, a half-transparent black that dims
                        // a selected cell.
                        holder.pickImage.setColorFilter(Integer.MIN_VALUE);// 有透明度的颜色
                        holder.numberText.setVisibility(View.VISIBLE);
                        holder.numberText.setText("" + (selectedPaths.indexOf(mediaItems.get(position).getPath()) + 1));
                    } else {
                        holder.checkBox.setSelected(false); // 不选中
                        holder.pickImage.setColorFilter(null);
                        holder.numberText.setVisibility(View.INVISIBLE);
                    }
                } else if (mediaType.equals("pic")) {
                    MyApp.appHelper.loadThumbnail(holder.pickImage, picItems.get(position).getPath());
                    if (selectedPaths.contains(picItems.get(position).getPath())) {
                        holder.checkBox.setSelected(true); // 选中
                        holder.pickImage.setColorFilter(Integer.MIN_VALUE);// 有透明度的颜色
                        holder.numberText.setVisibility(View.VISIBLE);
                        holder.numberText.setText("" + (selectedPaths.indexOf(picItems.get(position).getPath()) + 1));
                    } else {
                        holder.checkBox.setSelected(false); // 不选中
                        holder.pickImage.setColorFilter(null);
                        holder.numberText.setVisibility(View.INVISIBLE);
                    }
                }

                // 设置勾选框的点击事件
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isContain;
                        if (mediaType.equals("pic")) {
                            // In picture mode positions index picItems directly, the same list
                            // getItemCount counts.
                            isContain = selectedPaths.contains(picItems.get(position).getPath());
                            if (isContain) {
                                int indexOf = selectedPaths.indexOf(picItems.get(position).getPath());
                                selectedPaths.remove(picItems.get(position).getPath());
                                holder.checkBox.setSelected(false);
                                holder.pickImage.setColorFilter(null);
                                holder.numberText.setVisibility(View.INVISIBLE);

                                // After a removal every remaining pick's number changes, so each
                                // one is matched to its grid position and sent a "number" payload;
                                // for picks [a, b, c], removing a sends b the text 1 and c the
                                // text 2, handled by the payload overload without a full rebind.
                                for (int i = 0; i < selectedPaths.size(); i++) {
                                    for (int j = 0; j < picItems.size(); j++) {
                                        //刷新每个条目
                                        if (selectedPaths.get(i).equals(picItems.get(j).getPath())) {
                                            Bundle bundleNumber = new Bundle();
                                            bundleNumber.putString("number", "" + (i + 1));
                                            notifyItemChanged(j, bundleNumber);
                                        }
                                    }
                                }
                            } else {
                                // A new pick is refused once selectedPaths holds maxSelectCount
                                // entries; unpicking is checked first, so it is never blocked by
                                // the limit.
                                if (selectedPaths.size() >= maxSelectCount) {
                                    Toast.makeText(context.getApplicationContext(), "不能超过" + maxSelectCount + "张图片", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                selectedPaths.add(picItems.get(position).getPath());
                                holder.numberText.setVisibility(View.VISIBLE);
                                holder.numberText.setText("" + (selectedPaths.indexOf(picItems.get(position).getPath()) + 1));
                                holder.checkBox.setSelected(true);
                                holder.pickImage.setColorFilter(Integer.MIN_VALUE);// 有透明度的颜色
                            }
                            // Reports the path with its new state: true when just added, false
                            // when just removed.
                            itemListener.onItemSelected(picItems.get(position).getPath(), !isContain);
                        } else if (mediaType.equals("Video")) {
                            currentVideoPath = mediaItems.get(position).getPath();
                            isContain = selectedPaths.contains(mediaItems.get(position).getPath());
                            if (isContain) {
                                selectedPaths.remove(mediaItems.get(position).getPath());
                                holder.checkBox.setSelected(false);
                                holder.pickImage.setColorFilter(null);
                                holder.numberText.setVisibility(View.INVISIBLE);
                            } else {
                                if (selectedPaths.size() >= maxSelectCount) {

                                    Toast.makeText(context.getApplicationContext(), "不能超过" + maxSelectCount + "个视频", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                selectedPaths.add(mediaItems.get(position).getPath());
                                holder.numberText.setVisibility(View.VISIBLE);
                                holder.numberText.setText("" + (selectedPaths.indexOf(mediaItems.get(position).getPath()) + 1));
                                holder.checkBox.setSelected(true);
                                holder.pickImage.setColorFilter(Integer.MIN_VALUE);// 有透明度的颜色
                            }
                            itemListener.onItemSelected(mediaItems.get(position).getPath(), !isContain);
                        }
                    }
                });

                // 设置图片的点击事件
                holder.pickImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image itself reports onItemClick with the grid position and
                        // path in either mode, without changing the selection.
                        if (mediaType.equals("Video")) {
                            itemListener.onItemClick(context,
                                    position,
                                    mediaItems.get(position).getPath());
                        } else
                        if (mediaType.equals("pic")) {
                            itemListener.onItemClick(context,
                                    position,
                                    picItems.get(position).getPath());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; otherwise only the first payload is read, and
        // it is cast to a Bundle.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);

            for (String key : bundle.keySet()) {
                switch (key) {
                    // "number" is the only key the renumbering loop sends; it marks the cell
                    // selected, dims it and shows the new order text.
                    case "number":
                        holder.checkBox.setSelected(true);
                        holder.pickImage.setColorFilter(Integer.MIN_VALUE);// 有透明度的颜色
                        holder.numberText.setVisibility(View.VISIBLE);
                        holder.numberText.setText((CharSequence) bundle.get(key));
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // In picture mode the count is picItems.size(), so picItems.get(0) sits at position 0,
        // which onBindViewHolder binds as the camera tile.
        if (mediaType.equals("Video")) {
            return mediaItems.size();
        } else if (mediaType.equals("pic")) {
            return picItems.size();
        }
        return 0;
    }

    /**
     * Without updateAllItems, the items are appended after the existing placeholder at index 0.
     * An empty or null list still leaves at least the camera tile.
     */
    public void setMediaItems(List<MediaItem> items, boolean updateAllItems) {
        // On a full refresh the list is emptied, so the placeholder is put back below before
        // anything else and the camera tile stays at index 0.
        if (updateAllItems) {
            mediaItems.clear();// 清空视频图片数据
        }
        if (items == null || items.size() == 0) {
            if (mediaItems.isEmpty()) {
                mediaItems.add(0, new MediaItem("", ""));// 添加第一个拍照/录像
            }
            notifyDataSetChanged();
        } else {
            if (mediaItems.isEmpty()) {
                mediaItems.add(0, new MediaItem("", ""));// 添加第一个拍照/录像
            }
            // Items are appended after whatever is already there, so repeated calls without
            // updateAllItems accumulate entries.
            this.mediaItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the views of either layout; ids that the inflated layout lacks leave their fields
     * null, and each branch of onBindViewHolder only uses the views of its own tile type.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView pickImage, cameraPickImage, shaderImage, checkBox;
        TextView videoTimeText, numberText, firstText;
        SquareRelativeLayout cameraLayout;

        public MediaViewHolder(View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.text);
            videoTimeText = (TextView) itemView.findViewById(R.id.video_time);
            firstText = (TextView) itemView.findViewById(R.id.textFirst);
            pickImage = (ImageView) itemView.findViewById(R.id.ic_image_pick);
            shaderImage = (ImageView) itemView.findViewById(R.id.shader_text);
            checkBox = (ImageView) itemView.findViewById(R.id.ic_check_box);
            cameraPickImage = (ImageView) itemView.findViewById(R.id.ic_camera_pick);
            cameraLayout = (SquareRelativeLayout) itemView.findViewById(R.id.camera_id);
        }
    }
}
