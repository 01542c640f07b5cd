/*
 * Toggles a live channel's favourite flag when a child view of a list row is clicked. The first
 * group in the activity's group list serves as the favourites group. Collecting appends a clone of
 * the channel to that group; un-collecting removes the channel and renumbers the rest. A centred
 * toast confirms either action, and the favourites group is then written to CacheSettings. The
 * adapter is told about row changes only while the favourites group is the one on screen.
 */
package com.lorretec;

import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LiveCollectClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final LivePlayActivity activity;

    public LiveCollectClickListener(LivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LivePlayActivity activity = this.activity;

        // The row is looked up by the clicked position; a null item makes the method return true
        // without changing anything.
        LiveChannelItem item = activity.liveChannelItemAdapter.getItem(position);
        if (item == null) {
            return true;
        }

        // The flag is flipped on the original item first, so the branch below runs for the new
        // state.
        item.isCollected = !item.isCollected;

        List<LiveChannelGroup> liveChannelGroupList = activity.liveChannelGroupList;

        // 获取收藏列表
        LiveChannelGroup channelGroup = liveChannelGroupList.get(0);
        // 获取收藏的频道
        List<LiveChannelItem> channelItemList = channelGroup.getLiveChannels();

        int index = 0;

        if (item.isCollected) {
            ToastUtils toast;
            // 添加收藏
            LiveChannelItem collectChannel = item.clone();
            channelGroup.getLiveChannels().add(collectChannel);

            // 调整序列号
            index = channelItemList.size() - 1;
            index = index < 0 ? 0 : index;
            collectChannel.setChannelIndex(index);

            // 通过消息进行显示
            toast = new ToastUtils();
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setTextSize(AutoSizeUtils.mm2px(activity.context, 10));
            toast.show("收藏成功");
        } else {
            ToastUtils toast;

            // 通过消息进行显示
            toast = new ToastUtils();
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setTextSize(AutoSizeUtils.mm2px(activity.context, 10));
            toast.show("收藏移除");

            // 移除频道
            channelItemList.remove(item);
            // 调整序列号
            for (; index < channelItemList.size(); index++) {
                channelItemList.get(index).setChannelIndex(index);
            }

            if (activity.collectGroupSelected) {
                activity.liveChannelItemAdapter.notifyItemRemoved(position);
                // Every row from the removed position to the end has shifted up; for example,
                // removing position 1 and leaving 3 rows refreshes 2 rows starting at 1.
                activity.liveChannelItemAdapter.notifyItemRangeChanged(position, channelItemList.size() - position);
                activity.liveChannelItemAdapter.notifyItemChanged(position);
            }
        }

        // Both branches persist the whole favourites group, so the cache always matches the
        // in-memory list after a toggle. Returning true marks the click as consumed.
        CacheSettings.put("live_chanele_collectd", channelGroup);
        return true;
    }
}
