/*
 * Runs a gift panel as a fragment. The host passes recipients and scene to createPanelFragment;
 * onViewCreated then binds the subclass views, wires the send, resend, balance and count-picker
 * clicks, and asks GiftShowPresenter for the gift boxes. When the boxes arrive, loadGiftBoxes has
 * the subclass build tabs and sub-panels through GiftPanelCallback, picks a tab, and applies any
 * gift id parked by setWaitingGiftId. Gift taps come back through giftListener into selectGift,
 * which keeps one selected gift, and sendSelectedGift hands that gift and its count to
 * GiftSendPresenter. Presenter callbacks check getView() first, so results that arrive after the
 * view is gone are dropped.
 */
package com.business.gift.panel.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.gift.common.widget.GiftComboClickView;
import com.business.gift.panel.bean.GiftResponse;
import com.business.gift.panel.view.GiftTabView;
import com.core.common.bean.gift.Gift;
import com.core.common.bean.member.Member;
import com.core.common.utils.CommonUtils;
import com.core.uikit.view.room.UiKitAvatarView;

import java.util.List;
import java.util.Map;

import app.track.EventTracker;
import chat.ChatPageType;
import chat.IweeType;
import chat.RoomType;
import eventbus.EventBusHelper;
import gift.adapter.GiftBatchAdapter;
import gift.adapter.GiftCountAdapter;
import giftpanel.GiftPanel;
import giftpanel.GiftPanelApi;
import giftpanel.GiftPanelCallback;
import giftpanel.GiftPanelService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import router.Router;
import store.GiftModel;

/**
 * The gift panel fragment's base: it holds the recipients and the scene the host hands in
 * (createPanelFragment), loads the gift boxes, wires the tabs and sub-panels the concrete panel
 * builds, keeps the selected gift (its count picked from its batch counts) and the balance, and
 * sends the selected gift through GiftSendPresenter. The concrete panel supplies its views and the
 * GiftPanelCallback parts.
 */
public abstract class GiftBasePanel extends Fragment implements GiftPanelView, GiftPanelService {

    /**
     * Layout inflated by onCreateView; it is fixed per subclass through the constructor.
     */
    private final int layoutId;
    /**
     * One config object for the fragment's lifetime, filled through setConfig; it gives the tab to
     * open first, the page info and the fallback room id.
     */
    private final GiftPanelApi.PanelConfig config = new GiftPanelApi.PanelConfig();
    /**
     * The presenters get this fragment as their view, and their results come back into the lambdas
     * passed below.
     */
    private final GiftShowPresenter showPresenter = new GiftShowPresenter(this, new GiftModel());
    private final GiftSendPresenter sendPresenter = new GiftSendPresenter(this);

    /**
     * Stays null until the first successful box load, so selectGiftById returns false before then.
     */
    private GiftResponse giftBoxesData;
    /**
     * A gift to select once boxes load; it is cleared only when loadGiftBoxes finds it, and
     * reloadGiftBoxes never reads it.
     */
    @Nullable
    private Integer waitingGiftId;
    /**
     * Kept only as set by setRoseCounts; 0 until the first call.
     */
    private long roseCounts;
    /**
     * Key of the shown tab, null until selectTab gets a non-null id; it indexes getSubGiftPanels
     * and is parsed as a box number in getProgressBarInfo.
     */
    private String curSubGiftMode;
    /**
     * Applied to every sub-panel both in setOrientation and each time setSubPanelData fills a
     * panel.
     */
    private GiftPanel.GiftPanelOrientation orientation = GiftPanel.GiftPanelOrientation.HORIZONTAL;

    /**
     * Set by createPanelFragment and read back through getTargetMember and getSceneId.
     */
    private List<Member> targetMemberList;
    private String liveId;
    private String roomId;
    private RoomType sceneType;
    private GiftPanelApi.PanelListener mListener;

    /**
     * The one gift whose selected flag selectGift has set; the previous holder's flag is cleared
     * on change.
     */
    private Gift selectedGift;
    // The count picker: the counts beside the send amount text, else the batch rows (no amount text).
    private GiftCountAdapter countAdapter;
    /**
     * At most one of the two adapters is created, depending on isSendAmountVisible in
     * onViewCreated.
     */
    private GiftBatchAdapter batchAdapter;

    /**
     * Given to each sub-panel in setSubPanelData; plain clicks are ignored and gift taps go to
     * selectGift.
     */
    private final GiftPanel.GiftPanelListener giftListener = new GiftPanel.GiftPanelListener() {
        @Override
        public void onClick(@Nullable View v) {
        }

        @Override
        public void onGiftClick(@Nullable Gift gift, int position) {
            selectGift(gift);
        }
    };

    public GiftBasePanel(int layoutId) {
        this.layoutId = layoutId;
    }

    // ---- the concrete panel's views ----

    public abstract Map<String, View> getSubGiftPanelTabs();

    public abstract Map<String, GiftPanel> getSubGiftPanels();

    public abstract View getSendGiftBtn();

    public abstract GiftComboClickView getResendBtn();

    public abstract TextView getSendAmountTextView();

    public abstract UiKitAvatarView getAvatarFrameView();

    public abstract HorizontalScrollView getPanelTabScrollview();

    public abstract View getLuckyRecordBtn();

    public abstract TextView getRoseAmountView();

    public abstract RecyclerView getSendAmountRecyclerView();

    /**
     * Runs first in onViewCreated, so the view getters are read only after it. The send, resend,
     * balance and amount-list getters are null-checked, but the two map getters are iterated
     * directly and must return a map, even an empty one.
     */
    public abstract void bindView(@NonNull View view, @Nullable Bundle savedInstanceState);

    // ---- GiftPanelService ----

    @Override
    public void setConfig(@NonNull Function1<? super GiftPanelApi.PanelConfig, Unit> block) {
        // The block runs at once on the shared config, so a current tab set here before the boxes
        // load decides the first tab shown.
        block.invoke(config);
    }

    @Nullable
    @Override
    public Fragment createPanelFragment(
            @Nullable List<Member> targetMemberList,
            @Nullable String liveId,
            @Nullable String roomId,
            @NonNull RoomType sceneType,
            @NonNull IweeType appType,
            @Nullable String mediaType
    ) {
        this.targetMemberList = targetMemberList;
        this.liveId = liveId;
        this.roomId = roomId;
        this.sceneType = sceneType;
        // Opened again on a panel already on screen: its recipients are shown anew.
        if (getView() != null) {
            showTargets();
        }
        // The same fragment comes back on every call, so the selected gift, tab and balance carry
        // over between openings.
        return this;
    }

    // ---- fragment ----

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Before any getter below, so the subclass views exist when listeners are set.
        bindView(view, savedInstanceState);
        // A tap outside the panel sheet closes it.
        view.setOnClickListener(v -> hide());
        // Paired with the unregister in onDestroyView, so the subscription lasts only as long as
        // the view.
        EventBusHelper.register(this);
        View send = getSendGiftBtn();
        if (send != null) {
            send.setOnClickListener(v -> sendSelectedGift());
        }
        GiftComboClickView resend = getResendBtn();
        if (resend != null) {
            resend.setOnClickListener(v -> sendSelectedGift());
        }
        TextView rose = getRoseAmountView();
        if (rose != null) {
            rose.setOnClickListener(v -> buyRose(false));
        }
        RecyclerView amounts = getSendAmountRecyclerView();
        if (amounts != null) {
            amounts.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // Either adapter calls showSendAmount when a count is picked, which rereads
            // selectedGift.count.
            if (CommonUtils.INSTANCE.isSendAmountVisible()) {
                countAdapter = new GiftCountAdapter(position -> showSendAmount());
                amounts.setAdapter(countAdapter);
            } else {
                batchAdapter = new GiftBatchAdapter(position -> showSendAmount());
                amounts.setAdapter(batchAdapter);
            }
        }
        // On the first view creation curSubGiftMode is still null here, because no tab has been
        // chosen yet.
        EventTracker.INSTANCE.trackShowGiftPanel(getSceneTypeValue(), getSceneId(), curSubGiftMode);
        loadGiftBoxes();
        showTargets();
        refreshConsumeLevel();
        // The banner result is used only while the view exists and only if the subclass implements
        // GiftPanelCallback.
        showPresenter.loadOperationPosition(bean -> {
            if (getView() != null && this instanceof GiftPanelCallback) {
                ((GiftPanelCallback) this).setOperationBanner(bean);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide() only hides the fragment, so showing it again lands here and refreshes the
        // balance; the first showing goes through onViewCreated, which does not call this.
        if (!hidden) {
            showPresenter.refreshRoseCounts();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * Hides the panel fragment; the host shows it again on the next opening.
     */
    public void hide() {
        // isAdded guards getParentFragmentManager, which throws when the fragment is not attached;
        // commitAllowingStateLoss lets hide run even after state has been saved.
        FragmentManager fm = isAdded() ? getParentFragmentManager() : null;
        if (fm != null) {
            fm.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    // ---- loading and tabs ----

    private void loadGiftBoxes() {
        showPresenter.showGiftPanel(getSceneTypeValue(), getRoomId(), response -> {
            if (getView() == null || response == null) {
                return Unit.INSTANCE;
            }
            // Stored before the subclass builds panels, so getGiftBoxesData already returns this
            // response during setSubGiftPanelsAndTabs.
            giftBoxesData = response;
            if (this instanceof GiftPanelCallback) {
                ((GiftPanelCallback) this).setSubGiftPanelsAndTabs(response.getBoxes());
            }
            // Click listeners go on after the subclass has built its tabs; each tab's map key is
            // the id selectTab receives.
            for (Map.Entry<String, View> tab : getSubGiftPanelTabs().entrySet()) {
                String id = tab.getKey();
                tab.getValue().setOnClickListener(v -> selectTab(id));
            }
            showPresenter.showPanel(response);
            // Fallback tab: the first box's id. For example, if the config names tab "3" and no
            // sub-panel has that key, the first box opens; with no boxes and no valid tab,
            // selectTab gets null and nothing changes.
            String first = null;
            if (response.getBoxes() != null && !response.getBoxes().isEmpty()) {
                first = response.getBoxes().get(0).getId();
            }
            String tab = config.getCurrentTab();
            selectTab(tab != null && getSubGiftPanels().containsKey(tab) ? tab : first);
            // Runs after the tab is chosen; if the waiting id is in no box it stays set for a
            // later load.
            if (waitingGiftId != null && selectGiftById(waitingGiftId)) {
                waitingGiftId = null;
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean isShowing() {
        // Visible only when attached, not hidden by hide(), and with a live view.
        return isAdded() && !isHidden() && getView() != null;
    }

    @Override
    public boolean selectGiftById(int giftId) {
        GiftResponse data = giftBoxesData;
        if (data == null || data.getBoxes() == null) {
            return false;
        }
        // Boxes are searched in order and the first match wins, so a gift id present in two boxes
        // opens the earlier box.
        for (GiftResponse.Box box : data.getBoxes()) {
            if (box.getGifts() == null) {
                continue;
            }
            for (Gift gift : box.getGifts()) {
                if (gift.id == giftId) {
                    // The tab is selected before the gift so curSubGiftMode already names this box
                    // when selectGift refreshes it and getProgressBarInfo parses its id.
                    selectTab(box.getId());
                    selectGift(gift);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setWaitingGiftId(int giftId) {
        waitingGiftId = giftId;
    }

    /**
     * Unlike loadGiftBoxes, this keeps the current tabs, tab choice and waiting gift; it only
     * replaces giftBoxesData and passes the new response to showSubPanel.
     */
    private void reloadGiftBoxes() {
        showPresenter.showGiftPanel(getSceneTypeValue(), getRoomId(), response -> {
            if (getView() != null && response != null) {
                giftBoxesData = response;
                showPresenter.showSubPanel(response);
            }
            return Unit.INSTANCE;
        });
    }

    private void selectTab(@Nullable String id) {
        // A null id leaves the current tab and panels as they are.
        if (id == null) {
            return;
        }
        curSubGiftMode = id;
        for (Map.Entry<String, View> tab : getSubGiftPanelTabs().entrySet()) {
            // Tab views that are not GiftTabView get no highlight change.
            if (tab.getValue() instanceof GiftTabView) {
                ((GiftTabView) tab.getValue()).tabSelected(id.equals(tab.getKey()));
            }
        }
        // Every panel except the one keyed by id is hidden, so an id with no panel hides them all.
        for (Map.Entry<String, GiftPanel> panel : getSubGiftPanels().entrySet()) {
            if (id.equals(panel.getKey())) {
                panel.getValue().show();
            } else {
                panel.getValue().hide();
            }
        }
        // Tracked on every call, even when the same tab is chosen again.
        EventTracker.INSTANCE.trackTabChange(getSceneTypeValue(), getSceneId(), id, getTargetMember());
    }

    private void selectGift(@Nullable Gift gift) {
        if (gift == null) {
            return;
        }
        // Compared by reference: a reloaded copy with the same id is a new object, so the old
        // copy's flag is cleared.
        if (selectedGift != null && selectedGift != gift) {
            selectedGift.setSelected(false);
        }
        gift.setSelected(true);
        selectedGift = gift;
        // Redraws the current sub-panel so the changed selected flags show.
        refreshSubPanelData(curSubGiftMode);
        if (countAdapter != null) {
            countAdapter.setGift(gift);
        }
        if (batchAdapter != null) {
            batchAdapter.setGift(gift);
        }
        RecyclerView amounts = getSendAmountRecyclerView();
        if (amounts != null) {
            // The count picker is hidden when the gift has no batch items, null or empty.
            amounts.setVisibility(gift.batch_items == null || gift.batch_items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        showSendAmount();
        if (this instanceof GiftPanelCallback) {
            ((GiftPanelCallback) this).showLuckyProgress(false, gift, null);
        }
        getProgressBarInfo();
    }

    /**
     * The selected gift's count (a batch count once one is picked) on the send amount text.
     */
    private void showSendAmount() {
        TextView amount = getSendAmountTextView();
        if (amount != null && selectedGift != null) {
            // For example, a selected count of 10 shows as "x10".
            amount.setText("x" + selectedGift.count);
        }
        if (countAdapter != null) {
            // Only the count adapter is redrawn here.
            countAdapter.notifyDataSetChanged();
        }
    }

    private void sendSelectedGift() {
        if (selectedGift == null || getContext() == null) {
            return;
        }
        // No sub-panel is passed when no tab is chosen or its key has no panel.
        GiftPanel panel = curSubGiftMode == null ? null : getSubGiftPanels().get(curSubGiftMode);
        sendPresenter.showGiftItem(getContext(), selectedGift, selectedGift.count, selectedGift.count, panel);
    }

    private void showTargets() {
        // The five room scenes load recipients through the presenter; other scenes ask the
        // subclass to show its member panel.
        if (isRoomScene()) {
            showPresenter.loadTargetMemberList();
        } else if (this instanceof GiftPanelCallback) {
            ((GiftPanelCallback) this).showMemberPanel();
        }
    }

    private boolean isRoomScene() {
        return sceneType == RoomType.PARTY_ROOM || sceneType == RoomType.VOICE_ROOM
                || sceneType == RoomType.SHOW_ROOM || sceneType == RoomType.LADO_VOICE_ROOM
                || sceneType == RoomType.CHAT_ROOM;
    }

    /**
     * Asks for the lucky progress of the selected lucky gift; other gifts hide the bar.
     */
    public void getProgressBarInfo() {
        Gift gift = selectedGift;
        // Non-lucky gifts return here; selectGift has already hidden the bar with
        // showLuckyProgress(false, ...).
        if (gift == null || gift.gift_type != Gift.Companion.getLuckyType()) {
            return;
        }
        Integer boxId = null;
        try {
            // A numeric tab key such as "12" is sent as box 12; a non-numeric key sends a null box
            // id.
            boxId = curSubGiftMode == null ? null : Integer.valueOf(curSubGiftMode);
        } catch (NumberFormatException ignored) {
        }
        showPresenter.loadGiftProgressBar(gift.id, boxId, response -> {
            // gift == selectedGift drops a reply that comes back after another gift was picked.
            if (getView() != null && gift == selectedGift && this instanceof GiftPanelCallback) {
                // The bar shows only when the reply's show is Boolean.TRUE; a null reply or null
                // flag hides it.
                boolean show = response != null && Boolean.TRUE.equals(response.getShow());
                ((GiftPanelCallback) this).showLuckyProgress(show, gift, show ? response.getProgress_bar_info() : null);
            }
            return Unit.INSTANCE;
        });
    }

    // ---- GiftPanelView ----

    @Nullable
    @Override
    public GiftPanelApi.PanelConfig getConfig() {
        return config;
    }

    @Nullable
    @Override
    public GiftResponse getGiftBoxesData() {
        return giftBoxesData;
    }

    @Override
    public void setSubPanelData(@Nullable String id, @Nullable List<Gift> gifts) {
        // A null id or an id without a panel leaves all panels as they are.
        GiftPanel panel = id == null ? null : getSubGiftPanels().get(id);
        if (panel == null) {
            return;
        }
        ChatPageType page = config.getPageInfo();
        // PARTY is used when the config has no page info.
        panel.setMPanelType(page != null ? page : ChatPageType.PARTY);
        panel.setMOrientation(orientation);
        panel.setListener(giftListener);
        int selectIndex = 0;
        Gift reloaded = null;
        // The loop does not break, so the last gift with the selected id sets the index. For
        // example, the selected id at index 2 gives 2; if it is absent the index stays 0.
        if (gifts != null && selectedGift != null) {
            for (int i = 0; i < gifts.size(); i++) {
                if (gifts.get(i) != null && gifts.get(i).id == selectedGift.id) {
                    selectIndex = i;
                    // Only for the shown tab: the new object takes the old count (say 10) and is
                    // reselected after setData, so selectedGift points into the list on screen.
                    if (gifts.get(i) != selectedGift && id.equals(curSubGiftMode)) {
                        reloaded = gifts.get(i);
                        reloaded.count = selectedGift.count;
                    }
                }
            }
        }
        // Data goes in before selectGift so its refresh redraws the new list.
        panel.setData(id, gifts, selectIndex);
        if (reloaded != null) {
            selectGift(reloaded);
        }
    }

    @Override
    public void refreshSubPanelData(@Nullable String id) {
        GiftPanel panel = id == null ? null : getSubGiftPanels().get(id);
        if (panel != null) {
            panel.refreshData();
        }
    }

    @Override
    public void refreshConsumeLevel() {
        // Nothing is loaded while the consume level is switched off.
        if (!CommonUtils.INSTANCE.isConsumeLevelEnabled()) {
            return;
        }
        showPresenter.loadTargetMember(member -> {
            if (getView() != null && member != null && this instanceof GiftPanelCallback) {
                ((GiftPanelCallback) this).setConsumeLevel(member.getConsume_level());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void refreshBackpack() {
        reloadGiftBoxes();
    }

    @Override
    public void refreshGiftList() {
        reloadGiftBoxes();
    }

    @Override
    public void setOrientation(@NonNull GiftPanel.GiftPanelOrientation orientation) {
        this.orientation = orientation;
        // Panels that already exist change now; later data picks the value up in setSubPanelData.
        for (GiftPanel panel : getSubGiftPanels().values()) {
            panel.setMOrientation(orientation);
        }
    }

    @Override
    public void buyRose(@Nullable Boolean isBuyMore) {
        // Tracked with the current tab, then the shared pay dialog opens with the page name, or
        // null without page info.
        EventTracker.INSTANCE.trackPanelCharge(getSceneTypeValue(), getSceneId(), curSubGiftMode);
        ChatPageType page = config.getPageInfo();
        Router.INSTANCE.navigate("/pay/showCommonDialog",
                new kotlin.Pair<>("pageName", page != null ? page.getPageName() : null));
    }

    @Override
    public long getRoseCounts() {
        return roseCounts;
    }

    @Override
    public void setRoseCounts(long value) {
        // Shown as a plain decimal number, for example 1500 as "1500".
        roseCounts = value;
        TextView rose = getRoseAmountView();
        if (rose != null) {
            rose.setText(String.valueOf(value));
        }
    }

    @Override
    public void showNoCoinDialog() {
        // Same path as tapping the balance.
        buyRose(false);
    }

    @Nullable
    @Override
    public String getCurSubGiftMode() {
        return curSubGiftMode;
    }

    @Nullable
    @Override
    public List<Member> getTargetMemberList() {
        return targetMemberList;
    }

    /**
     * The selected member of the list, else its first one.
     */
    @Nullable
    @Override
    public Member getTargetMember() {
        if (targetMemberList == null || targetMemberList.isEmpty()) {
            return null;
        }
        for (Member m : targetMemberList) {
            if (m.isSelected()) {
                return m;
            }
        }
        return targetMemberList.get(0);
    }

    /**
     * The room the panel sends in, else the live (or conversation) id.
     */
    @Nullable
    @Override
    public String getSceneId() {
        String room = getRoomId();
        return room != null ? room : liveId;
    }

    @Nullable
    @Override
    public RoomType getSceneType() {
        return sceneType;
    }

    @Nullable
    @Override
    public GiftPanelApi.PanelListener getMListener() {
        return mListener;
    }

    @Nullable
    public String getRoomId() {
        // The room id from createPanelFragment wins; the config's room id is used only when it is
        // null.
        return roomId != null ? roomId : config.getRoomId();
    }

    @Nullable
    public Gift getSelectedGift() {
        return selectedGift;
    }

    @Nullable
    private String getSceneTypeValue() {
        // Null until createPanelFragment has set a scene.
        return sceneType != null ? sceneType.getValue() : null;
    }
}
