// Stand-in for com.zhpan.bannerview.holder.HolderCreator (BannerViewPager 2.x, not served here).
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
