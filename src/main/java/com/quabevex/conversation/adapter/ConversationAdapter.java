/*
 * Turns ConversationUIBean items into rows of a single layout and sends taps and long presses to
 * navigation or deletion. For each row, onBindViewHolder works out the target uid, reads that
 * member's cached status, and lets the cache override the bean for the online dot and the avatar
 * frame. A tap posts an EventMsgItemClick and then routes by the kind of row. A long press on an
 * ordinary row (viewType 0) asks the ViewModel to delete the conversation and removes the row from
 * the adapter's list. setConversations keeps the caller's list object, so local removals change
 * that same list.
 */
package com.quabevex.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.common.utils.GiftDrawableMapper;
import com.garsavo.bean.ConversationUIBean;
import com.garsavo.bean.net.MemberExtendBean;
import com.garsavo.event.EventMsgItemClick;
import com.quabevex.conversation.dialog.VisitorGuideDialog;
import com.quabevex.conversation.viewmodel.ConversationViewModel;

import java.util.ArrayList;
import java.util.List;

import app.im2.ConversationCache;
import databinding.ListHelper;
import dialog.NavigationDelegate;
import eventbus.EventBusHelper;
import message.util.ConversationFilter;
import res.BubbleDrawables;
import router.Router;

/**
 * Rows of a conversation list (the messages tab, the friends tab, the room's message dialog).
 * Special rows keep their viewType: 1 visitors, 3 customer service, 7 say-hello. A tap opens the
 * conversation; a long press deletes it through the ViewModel.
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {
    private final Context context;
    private final ConversationViewModel viewModel;
    /** 1 messages tab, 2 friends tab, 4 room message dialog. */
    private final int listType;
    private final String title;
    private final String titleCN;
    /**
     * Starts empty, so getItemCount returns 0 until setConversations is called.
     */
    private List<ConversationUIBean> conversations = new ArrayList<>();

    public ConversationAdapter(Context context, ConversationViewModel viewModel, int listType) {
        this(context, viewModel, listType, null, null);
    }

    public ConversationAdapter(Context context, ConversationViewModel viewModel, int listType, String title, String titleCN) {
        this.context = context;
        this.viewModel = viewModel;
        this.listType = listType;
        this.title = title;
        this.titleCN = titleCN;
    }

    public List<ConversationUIBean> getConversations() {
        return conversations;
    }

    public void setConversations(List<ConversationUIBean> conversations) {
        this.conversations = conversations;
    }

    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        final ListHelper binding;

        ConversationViewHolder(ListHelper binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the bean. onCreateViewHolder ignores it and inflates the same
        // layout, so types only decide how a row is bound and which recycling pool it uses.
        return conversations.get(position).getViewType();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(ListHelper.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        ConversationUIBean item = conversations.get(position);
        ListHelper binding = holder.binding;
        // Rows without a raw bean fall back to their own id, which then drives the status lookup,
        // the choice of avatar and the routing.
        String targetUid = item.getRawBean() != null ? item.getRawBean().getTarget_uid() : item.getId();
        // May be null; every use below checks it first.
        MemberExtendBean.MemberStatusBean status = ConversationCache.INSTANCE.getMemberStatus(targetUid);

        binding.tvNickname.setText(item.getNickname());
        binding.tvPreview.setText(item.getPreview());
        binding.tvDate.setText(item.getDateStr());
        int unread = item.getUnreadCount();
        binding.tvUnreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // For example, 5 shows "5" and 150 shows "99+". A count of 0 hides the badge.
        binding.tvUnreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));

        // A visitor row shows the visitor text in place of the nickname set above.
        if (item.getViewType() == 1 && item.getVisitorsBean() != null) {
            binding.tvNickname.setText(item.getVisitorsBean().getContent());
        }
        // Customer service is checked before system and team, so a uid matching more than one gets
        // the customer-service icon. Only the last branch loads the head URL and the avatar frame.
        if (ConversationFilter.INSTANCE.isCustomerService(targetUid)) {
            binding.avatarView.showAvatarStatesWithUrl(null, null, true, null, BubbleDrawables.CUSTOMER_SERVICE_ICON);
        } else if (ConversationFilter.INSTANCE.isSystem(targetUid)) {
            binding.avatarView.showAvatarStatesWithUrl(null, null, true, null, BubbleDrawables.SYSTEM_ICON);
        } else if (ConversationFilter.INSTANCE.isTeam(targetUid)) {
            binding.avatarView.showAvatarStatesWithUrl(null, null, true, null, BubbleDrawables.TEAM_ICON);
        } else {
            // The frame is used only when both the cached status and its avatar_frame are present;
            // otherwise no frame is shown.
            String frame = status != null && status.getAvatar_frame() != null ? status.getAvatar_frame().getStatic_url() : null;
            binding.avatarView.showAvatarStatesWithUrl(item.getHeadUrl(), frame, true, null, BubbleDrawables.DEFAULT_AVATAR);
        }
        // The cached online_status wins when present, and only 1 counts as online. Without it, the
        // bean's is_online decides, and null counts as offline.
        boolean online = status != null && status.getOnline_status() != null
                ? status.getOnline_status() == 1 : Boolean.TRUE.equals(item.is_online());
        binding.ivOnline.setVisibility(online ? View.VISIBLE : View.GONE);
        int intimacyLevel = item.getIntimacy_level();
        int intimacyRes = GiftDrawableMapper.INSTANCE.getPrimaryResId(intimacyLevel);
        // The badge shows only when the level is above 0 and the mapper returns a resource. A
        // level of 0 hides it even if a resource exists.
        binding.ivIntimacyLevel.setVisibility(intimacyLevel > 0 && intimacyRes != 0 ? View.VISIBLE : View.GONE);
        if (intimacyRes != 0) {
            binding.ivIntimacyLevel.setImageResource(intimacyRes);
        }

        // Listeners are set again on every bind so a recycled row never keeps the previous item
        // and uid captured in these lambdas.
        binding.getRoot().setOnClickListener(v -> openConversation(item, targetUid));
        binding.getRoot().setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed for special rows and for rows
            // missing the ViewModel, the conversation id or the uid.
            if (item.getViewType() != 0 || viewModel == null || item.getConversation_id() == null || targetUid == null) {
                return false;
            }
            viewModel.deleteConversation(targetUid, item.getConversation_id());
            // The index is looked up again instead of using the bound position, because earlier
            // removals shift positions while the captured item stays the same.
            int index = conversations.indexOf(item);
            if (index >= 0) {
                conversations.remove(index);
                // Only this row animates out. An index of -1, meaning the item is already gone,
                // skips the removal.
                notifyItemRemoved(index);
            }
            return true;
        });
    }

    private void openConversation(ConversationUIBean item, String targetUid) {
        // The event is posted on every tap, before any navigation, including taps on special rows.
        EventBusHelper.post(new EventMsgItemClick(item.getConversation_id(), targetUid));
        if (item.getViewType() == 1) {
            // The visitor dialog gets the visitor unread count, or 0 when the row has no visitors
            // bean.
            int unread = item.getVisitorsBean() != null ? item.getVisitorsBean().getVisitor_unread_count() : 0;
            NavigationDelegate.INSTANCE.showDialog(VisitorGuideDialog.Companion.newInstance(unread, null), null, 0, true);
        } else if (item.getViewType() == 7 || ConversationFilter.INSTANCE.isSayHello(targetUid)) {
            Router.INSTANCE.build("/msg/conversation/say_hello").navigate();
        } else if (ConversationFilter.INSTANCE.isCustomerService(targetUid)) {
            Router.INSTANCE.build("/msg/conversation/customer_server").navigate();
        } else {
            // Any remaining row opens the chat detail keyed by conversation_id.
            Router.INSTANCE.build("/msg/conversation_detail").withString("conversation_id", item.getConversation_id()).navigate();
        }
    }
}
