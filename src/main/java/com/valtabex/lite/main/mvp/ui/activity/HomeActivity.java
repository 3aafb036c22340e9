/*
 * Hosts the main tabbed screen and also handles real-time call invitation events for the app.
 * onCreate wires a ViewPager to a custom tab bar, while the injected presenter drives login,
 * update checks, order retries and notification loading through the view callbacks here.
 * Invitation callbacks update CallSession and the invitation holders, then either post tagged
 * EventBus events for other screens or open, notify about and close the incoming-call screen. The
 * EventBus registration lasts from initData to onDestroy, and back presses only send the task to
 * the background.
 */
package com.valtabex.lite.main.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.appevents.AppEventsLogger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valtabex.lite.R;
import com.valtabex.lite.main.app.ValtabexApplication;
import com.valtabex.lite.main.app.analytics.EventTracker;
import com.valtabex.lite.main.app.call.rtm.RtmManager;
import com.valtabex.lite.main.app.call.session.CallManager;
import com.valtabex.lite.main.app.call.session.CallSession;
import com.valtabex.lite.main.app.call.session.LocalInvitationHolder;
import com.valtabex.lite.main.app.call.session.RemoteInvitationHolder;
import com.valtabex.lite.main.app.event.LoginEvent;
import com.valtabex.lite.main.app.event.NotificationClickEvent;
import com.valtabex.lite.main.app.greendao.TextMessageEntity;
import com.valtabex.lite.main.app.notification.NotificationHelper;
import com.valtabex.lite.main.app.order.OrderRequest;
import com.valtabex.lite.main.app.utils.LoginUtils;
import com.valtabex.lite.main.app.utils.ToastHelper;
import com.valtabex.lite.main.contract.view.HomeView;
import com.valtabex.lite.main.di.component.DaggerHomeComponent;
import com.valtabex.lite.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.lite.main.mvp.model.entity.MsgUnread;
import com.valtabex.lite.main.mvp.model.entity.NotificationEntity;
import com.valtabex.lite.main.mvp.model.entity.NotificationInfo;
import com.valtabex.lite.main.mvp.presenter.HomePresenter;
import com.valtabex.lite.main.mvp.ui.adapter.HomeFragmentAdapter;
import com.valtabex.lite.main.mvp.ui.dailog.DialogHelper;
import com.valtabex.lite.main.mvp.ui.widget.NotificationSender;
import com.valtabex.lite.main.mvp.ui.widget.NotificationToast;
import com.valtabex.lite.main.mvp.ui.widget.xtablayout.XTabLayout;

import timber.log.Timber;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.branch.referral.util.BranchEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends BaseV2Activity<HomePresenter>
    implements HomeView, RtmCallEventListener, XTabLayout.OnTabSelectedListener {

  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.xtab_home)
  XTabLayout xTabLayout;
  private DialogFragment loadingDialog;
  Application application;
  private HomeFragmentAdapter fragmentAdapter;
  private int loginState;
  /**
   * Built once when the class loads, so Utils must already hold the application by then; every
   * instance shares it for the analytics events below.
   */
  private static AppEventsLogger appEventsLogger = AppEventsLogger.newLogger(Utils.getApp());

  @Override
  protected int getTitleBarLayoutId() {
    return 0;
  }

  /**
   * Stores an incoming notification as an unread text message from its sender in the local
   * database, filling in the local user's id, name and portrait from saved preferences, then posts
   * a MsgUnread event on EventBus.
   */
  private void saveNotificationMessage(NotificationEntity.NotificationBean notificationBean) {
    TextMessageEntity textMessageEntity = new TextMessageEntity();
    textMessageEntity.setUserId(SPStaticUtils.getInt("user_id"));
    textMessageEntity.setPeerId(notificationBean.getId());//他人id
    textMessageEntity.setPeerNickName(notificationBean.getNick_name());//昵称
    textMessageEntity.setPeerPortrait(notificationBean.getPortrait());//头像
    textMessageEntity.setNick_name(SPStaticUtils.getString("user_name"));//昵称
    textMessageEntity.setPortrait(SPStaticUtils.getString("user_portrait"));//头像
    textMessageEntity.setSendState(0);
    textMessageEntity.setMsg(notificationBean.getMsg());//消息
    textMessageEntity.setMessageType(0);
    textMessageEntity.setReadFlag(0);
    textMessageEntity.setTime(System.currentTimeMillis());
    // Type 2 maps to unread category 0 and any other type to 1; for example, a type 1 notification
    // is stored with category 1.
    textMessageEntity
        .setUnreadCategory(notificationBean.getType() == 2 ? 0 : 1);
    ValtabexApplication.getDaoSession().getTextMessageEntityDao().insert(textMessageEntity);

    MsgUnread entity = new MsgUnread();
    entity.copy(0);
    EventBus.getDefault().post(entity);
  }

  /**
   * Runs for EventBus posts tagged token_Expired; the message text is ignored and the user is
   * logged out.
   */
  @Subscriber(tag = "token_Expired")
  private void onTokenExpired(String msg) {
    LoginUtils.logout();
  }

  @Override
  public void showOrderFailedDialog(OrderRequest orderRequest) {
    QMUIDialog.MessageDialogBuilder orderFailedDialog = new QMUIDialog.MessageDialogBuilder(this);
    orderFailedDialog.setTitle(R.string.tips);
    orderFailedDialog.setMessage(R.string.order_failed_plz_check_network);
    // The resubmit action is bound to the same order request, so a retry reuses it unchanged; the
    // dialog itself is cancelable.
    orderFailedDialog.addAction(R.string.resubmit, new OrderResubmitListener(this, orderRequest));
    orderFailedDialog.setCancelable(true);
    DialogHelper.showDialog(this, orderFailedDialog.create(R.style.DialogTheme2), true,
        String.valueOf(System.currentTimeMillis()));
  }

  @Override
  public void showUpdateDialog(CheckUpdateEntity checkUpdateEntity) {
    // Nothing is shown for a null entity or when getUpdate is false.
    if (checkUpdateEntity != null && checkUpdateEntity.getUpdate()) {
      QMUIDialog.MessageDialogBuilder updateDialog = new QMUIDialog.MessageDialogBuilder(this);
      updateDialog.setTitle(R.string.find_new_version);
      updateDialog.setMessage(checkUpdateEntity.getMsg());
      updateDialog.setCancelable(false);
      // Type 2 gets no cancel action, and because the dialog is not cancelable, the update button
      // is the only way out; any other type, such as 1, also gets a cancel button.
      if (checkUpdateEntity.getType() != 2) {
        updateDialog.addAction(R.string.cancel, new UpdateCancelListener(this));
      }
      updateDialog.addAction(R.string.update, new UpdateConfirmListener(this, checkUpdateEntity));
      DialogHelper.showDialog(this, updateDialog.create(R.style.DialogTheme2), false,
          String.valueOf(System.currentTimeMillis()));
    }
  }

  @Override
  public void onNotificationLoaded(NotificationEntity notificationEntity) {

    // A null or empty list is skipped entirely, including the analytics events.
    if (notificationEntity.get_$0() != null && notificationEntity.get_$0().size() > 0) {

      for (NotificationEntity.NotificationBean notificationBean : notificationEntity.get_$0()) {
        NotificationSender.getInstance().showNotification(this, notificationBean);
        saveNotificationMessage(notificationBean);
      }
      // The analytics events fire once per loaded batch, not once per notification.
      appEventsLogger.logEvent("Event Notification Load Num");
      new BranchEvent("Event Notification Load Num").logEvent(Utils.getApp());
      NotificationToast.startNotifications(this, notificationEntity);
    }
  }

  @Override
  public void onTabSelected(XTabLayout.Tab tab) {
    // Passing false jumps straight to the page without a scroll animation.
    viewPager.setCurrentItem(tab.getPosition(), false);
  }

  @Override
  public void onTabUnselected(XTabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(XTabLayout.Tab tab) {

  }

  @Override
  public void hideLoading() {
    // Guards against hideLoading being called before any showLoading.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void setRtmEventListener() {
    // Makes this activity the receiver of every invitation callback below; onDestroy clears it
    // again.
    RtmManager.getInstance().getRtmClient().getRtmCallManager().setEventListener(this);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Pairs with the unregister in onDestroy; the @Subscriber methods here receive events only
    // while registered.
    EventBus.getDefault().register(this);
    if (null != mPresenter) {
      mPresenter.initialize();
    }
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_home;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 404 is the fallback when the login extra is absent, so only a launch carrying 200 reaches
    // the logged-in path below.
    loginState = getIntent().getIntExtra("login", 404);
    fragmentAdapter = new HomeFragmentAdapter(
        getSupportFragmentManager(), this);

    // Setting the offscreen limit to the adapter's page count keeps every tab's page alive while
    // switching.
    viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
    viewPager.setAdapter(fragmentAdapter);
    xTabLayout.setOnTabSelectedListener(this);
    xTabLayout.setTabMode(XTabLayout.MODE_FIXED);
    xTabLayout.setupWithViewPager(viewPager);
    // Runs after setupWithViewPager has created the tabs, and replaces each tab's content with the
    // adapter's custom view for that index.
    for (int i = 0; i < xTabLayout.getTabCount(); i++) {
      xTabLayout.getTabAt(i).setCustomView(fragmentAdapter.getTabView(i));
    }
    if (loginState == 200) {
      // SPStaticUtils returns an empty string for a missing token, and trim makes a
      // whitespace-only token count as empty too, so a stored "  " skips onLoggedIn.
      if (null != mPresenter && !TextUtils.isEmpty(SPStaticUtils.getString("user_token").trim())) {
        mPresenter.onLoggedIn();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Clearing the listener stops the call manager from calling back into a destroyed activity.
    RtmManager.getInstance().getRtmClient().getRtmCallManager().setEventListener(null);
  }

  @Subscriber
  public void onEvent(NotificationClickEvent notificationClickEvent) {
    // Rebuilds the tab views, switches to page index 2 and refreshes the adapter; unlike
    // onNewIntent, it leaves system notifications in place.
    for (int i = 0; i < xTabLayout.getTabCount(); i++) {
      xTabLayout.getTabAt(i).setCustomView(fragmentAdapter.getTabView(i));
    }
    viewPager.setCurrentItem(2);
    fragmentAdapter.notifyDataSetChanged();
    appEventsLogger.logEvent("Event Notification Click");
    new BranchEvent("Event Notification Click").logEvent(Utils.getApp());
  }

  @Subscriber
  public void onEvent(LoginEvent loginEvent) {
    // Uses the same token check as onCreate, so a login event without a stored non-blank token is
    // ignored.
    if (null != mPresenter && !TextUtils.isEmpty(SPStaticUtils.getString("user_token").trim())) {
      mPresenter.onLoggedIn();
    }
  }

  @Override
  public void onLocalInvitationAccepted(LocalInvitation localInvitation, String content) {
    // Outgoing-invitation events store the invitation in LocalInvitationHolder and post it under a
    // string tag, which subscribers elsewhere must match exactly.
    LocalInvitationHolder.setInvitation(localInvitation);
    Timber.d("2,%s", content);

    EventBus.getDefault().post(localInvitation, "local_invitation_accepted");
  }

  @Override
  public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
    EventBus.getDefault().post(localInvitation, "local_invitation_canceled");
    Timber.d("4");
  }

  @Override
  public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
    Timber.d("5,%s", i);

    // Once the session marks the invitation as handled, a late failure is dropped without touching
    // the holder or posting anything.
    if (CallSession.getInstance().isInvitationHandled()) {
      return;
    }

    LocalInvitationHolder.setInvitation(localInvitation);
    EventBus.getDefault().post(localInvitation, "local_invitation_failure");
  }

  @Override
  public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    LocalInvitationHolder.setInvitation(localInvitation);
    // Records the callee as the session peer; the remote-invitation handlers below compare caller
    // ids against this value.
    CallSession.getInstance().setPeerId(localInvitation.getCalleeId());
    Timber.d("1");
  }

  @Override
  public void onLocalInvitationRefused(LocalInvitation localInvitation, String content) {
    LocalInvitationHolder.setInvitation(localInvitation);
    Timber.d("3,%s", localInvitation.getResponse());

    EventBus.getDefault().post(localInvitation, "local_invitation_refused");
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only intents with notification set to true act here; any other new intent changes nothing.
    boolean isNotification = intent.getBooleanExtra("notification", false);
    if (isNotification) {
      for (int i = 0; i < xTabLayout.getTabCount(); i++) {
        xTabLayout.getTabAt(i).setCustomView(fragmentAdapter.getTabView(i));
      }
      viewPager.setCurrentItem(2);
      fragmentAdapter.notifyDataSetChanged();
      NotificationManager manager = (NotificationManager) getSystemService(
          Context.NOTIFICATION_SERVICE);
      appEventsLogger.logEvent("Event Notification Click");
      new BranchEvent("Event Notification Click").logEvent(Utils.getApp());
      // cancelAll removes every notification this app has posted, not only the one that was
      // tapped.
      manager.cancelAll();

    }
  }

  @Override
  public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    Timber.d("7");

    // Ignores acceptances from any caller other than the one held in RemoteInvitationHolder.
    if (!RemoteInvitationHolder.getInvitation().getCallerId()
        .equals(remoteInvitation.getCallerId())) {
      return;
    }

    RemoteInvitationHolder.setInvitation(remoteInvitation);
    EventBus.getDefault().post(remoteInvitation, "remote_invitation_accepted");
  }

  @Override
  public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
    Timber.d("9");

    // Only the caller stored as session peer can cancel. The cleanup then resets the session,
    // removes the incoming-call notification 9999, closes the response screen and tells
    // CallManager the call ended.
    if (!CallSession.getInstance().getPeerId()
        .equals(remoteInvitation.getCallerId())) {
      return;
    }
    RemoteInvitationHolder.setInvitation(remoteInvitation);
    ToastUtils.showShort(R.string.remote_cancel_the_video_call);
    CallSession.getInstance().reset();
    NotificationHelper.getInstance(this).cancel(9999);
    ActivityUtils.finishActivity(VideoResponseActivity.class);
    CallManager.getInstance().onCallFinished();
  }

  @Override
  public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
    Timber.d("10" + "," + i);

    // Applies the same peer check and cleanup as a cancel, without the toast and in a different
    // order.
    if (!CallSession.getInstance().getPeerId()
        .equals(remoteInvitation.getCallerId())) {
      return;
    }

    RemoteInvitationHolder.setInvitation(remoteInvitation);
    ActivityUtils.finishActivity(VideoResponseActivity.class);
    CallManager.getInstance().onCallFinished();
    CallSession.getInstance().reset();
    NotificationHelper.getInstance(this).cancel(9999);
  }

  @SuppressLint("CheckResult")
  @Override
  public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    EventTracker.getInstance().track("call_invitaion_received_event");
    Timber.d("6,%s", remoteInvitation.getContent()
        + ", current thread name:" + Thread.currentThread().getName() + ", top act name:"
        + ActivityUtils.getTopActivity());

    // View.post moves the state check onto the main thread, where the activity start, the
    // notification and the session changes then run.
    viewPager.post(() -> {
      switch (CallSession.getInstance().getState()) {
        // When idle, the caller becomes the session peer and the invite is marked received. A
        // foreground app opens VideoResponseActivity directly; otherwise notification 9999 is
        // shown, and onResume later opens the screen if the invite is still pending.
        case IDLE:
          CallSession.getInstance().setPeerId(remoteInvitation.getCallerId());
          RemoteInvitationHolder.setInvitation(remoteInvitation);
          CallSession.getInstance().markInviteReceived();
          CallManager.getInstance().onCallIncoming();
          LogUtils.eTag(TAG, "isAppForeground : " + AppUtils.isAppForeground());
          if (AppUtils.isAppForeground()) {
            ActivityUtils.startActivity(VideoResponseActivity.class);
          } else {
            NotificationInfo info = new NotificationInfo(9999,
                getResources().getString(R.string.app_name),
                getResources().getString(R.string.call_tips));
            NotificationHelper.getInstance(this).show(info, true);
          }
          break;
        case RECEIVE_INVITE:
          // A repeat invitation from the current peer only refreshes the stored invitation.
          if (TextUtils.equals(remoteInvitation.getCallerId(), CallSession.getInstance().getPeerId())) {
            RemoteInvitationHolder.setInvitation(remoteInvitation);
            break;
          }
          // 其他来电者：与通话中一样拒绝
        case IN_CALL:
        // Any invitation reaching here is refused through CallManager and the ongoing session is
        // left as it is; states not listed are ignored.
        case INVITING:
          remoteInvitation.setResponse("1");
          CallManager.getInstance().refuseRemoteInvitation(remoteInvitation).subscribe();
          break;
        default:
          break;
      }
    });
  }

  @Override
  public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    Timber.d("8");

    // Refusals from anyone but the session peer are ignored.
    if (!CallSession.getInstance().getPeerId().equals(remoteInvitation.getCallerId())) {
      return;
    }

    RemoteInvitationHolder.setInvitation(remoteInvitation);
    EventBus.getDefault().post(remoteInvitation, "remote_invitation_refused");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume refreshes the presenter and removes the incoming-call notification. A
    // still-pending invite reopens the response screen; otherwise the call session is reset.
    mPresenter.refresh();
    NotificationHelper.getInstance(this).cancel(9999);
    if (CallSession.getInstance().hasPendingInvite()) {

      ActivityUtils.startActivity(VideoResponseActivity.class);
    } else {
      CallSession.getInstance().reset();
    }
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component from the app-wide component and this view, then injects this activity's
    // fields.
    DaggerHomeComponent.builder().appComponent(appComponent)
        .view(this).build().inject(this);
  }

  @Override
  public void showLoading() {
    // Keeps the shown dialog so that hideLoading can dismiss it.
    loadingDialog = DialogHelper.showLoadingDialog(this);
  }


  @Override
  public void showMessage(@NonNull String message) {
    // Throws on null despite the annotation, before any toast is shown.
    Preconditions.checkNotNull(message);
    ToastHelper.showMessage(this, message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // Back sends the whole task to the background instead of finishing, so this activity and its
    // call listener stay alive.
    moveTaskToBack(true);
  }
}
