/*
 * Runs the feedback conversation screen. setViews wires the swipe refresh, list, input watcher and
 * click handlers, and it needs the views from findViews and the FeedbackAdapter from initData to
 * exist first. The activity also renders the adapter's user, developer and timestamp rows through
 * FeedbackRenderer. A background poll thread posts MSG_REFRESH to FeedbackHandler every 5 seconds
 * so the adapter refreshes on the handler's thread. A screen-state receiver pauses that thread
 * while the screen is off and wakes it when the screen comes back on, and onDestroy ends the loop
 * and unregisters the receiver.
 */
package com.branevel.daoci.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kale.lib.ViewHolder;
import com.kale.lib.activity.KaleBaseActivity;
import com.kale.lib.utils.KeyboardUtil;
import com.branevel.daoci.R;
import com.branevel.daoci.feedback.FeedbackAdapter;
import com.branevel.daoci.feedback.FeedbackRenderer;
import com.branevel.daoci.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.image.ImageLoader;
import com.umeng.fb.model.Reply;
import com.umeng.fb.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UMengFeedbackActivity extends KaleBaseActivity implements
        View.OnClickListener, FeedbackRenderer {

    /**
     * Value of msg.what posted by the poll thread; FeedbackHandler refreshes the adapter only for
     * it.
     */
    public static final int MSG_REFRESH = 0;

    /** 两个消息之间超过此间隔（秒）则显示时间 */
    public static final int MAX_SEND_GAP_SECONDS = 60 * 2;

    private ImageView photoButton;
    private EditText inputBox;
    private SwipeRefreshLayout refreshLayout;
    private TextView backView;
    private TextView titleView;
    /**
     * Created in initData and shared with the handler, the refresh, scroll and text listeners and
     * onActivityResult.
     */
    FeedbackAdapter feedbackAdapter;

    /**
     * Package-private so the listener classes in this package can reach the list and the send
     * button.
     */
    ListView feedbackListView;
    Button sendButton;

    // 用于监听屏幕状态的广播接收器
    private ScreenStateReceiver screenReceiver;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * refreshes posted by the poll thread run there rather than on the poll thread.
     */
    private Handler handler = new FeedbackHandler(this);
    /**
     * Read by the poll thread; clearing it in onDestroy ends the loop after the current 5-second
     * sleep. onDestroy also wakes a thread that waits for the screen.
     */
    private boolean polling = true;

    /** 表示手机屏幕是否打开 */
    private boolean screenOn = true;

    @Override
    protected int getContentViewId() {
        return R.layout.umeng_feedback_main;
    }

    @Override
    protected void findViews() {
        refreshLayout = (SwipeRefreshLayout) getView(R.id.swipe_container);
        feedbackListView = (ListView) getView(R.id.fb_conversation_listView);
        inputBox = (EditText) getView(R.id.inputBox_editText);
        sendButton = (Button) getView(R.id.sendMsg_button);
        photoButton = (ImageView) getView(R.id.sendPhoto_imageView);
        // title
        backView = (TextView) getView(R.id.tv_back);
        titleView = (TextView) getView(R.id.tv_name);
    }

    @Override
    protected void initData() {
        // The adapter is given this activity, which implements FeedbackRenderer with the
        // row-binding methods below.
        feedbackAdapter = new FeedbackAdapter(this);
    }

    @Override
    protected void setViews() {
        initTitle();
        // Registered here and unregistered once in onDestroy; calling this twice would register a
        // second receiver that onDestroy never removes.
        initScreenReceiver();
        startPolling();
        initRefresh();
        initList();
        initInputWatcher();
        bindClickListeners();
    }

    private void initScreenReceiver() {
        // 动态注册广播接收器
        screenReceiver = new ScreenStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);
    }

    private void initTitle() {
        titleView.setText("意见反馈");
    }

    @SuppressLint("NewApi")
    private void bindClickListeners() {
        backView.setOnClickListener(this);
        // Sets the starting state to match the box, since InputTextWatcher reacts only to later
        // edits.
        sendButton.setEnabled(!inputBox.getText().toString().isEmpty());
        sendButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_back:
            this.finish();
            break;
        case R.id.sendPhoto_imageView:
            feedbackAdapter.pickImage();
            feedbackListView.setSelection(feedbackAdapter.getCount());
            break;
        case R.id.sendMsg_button:
            sendTextReply();
            break;
        }
    }

    /** 定时轮询 */
    private void startPolling() {
        // Each call starts a separate thread, so this is called only once, from setViews().
        new Thread(new PollRunnable()).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its request code; the adapter picks out the ones it
        // handles.
        feedbackAdapter.onActivityResult(requestCode, resultCode, data);
    }

    private void initRefresh() {
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light); 
        refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));
    }

    /** 分页功能的回调接口 */
    @Override
    public void onPageLoaded(int items) {
        // items counts the replies just loaded. For items 5 the list jumps to index 4; for 0
        // nothing came back, so a toast says the top was reached and the list goes to row 0.
        refreshLayout.setRefreshing(false);
        if (items - 1 >= 0) {
            feedbackListView.setSelection(items - 1);
        } else {
            ToastUtils.show(getApplicationContext(), "已经到头了");
            feedbackListView.setSelection(0);
        }
        // 分页加载之后，要继续保持到最后一条自动显示(已确定是否有更新)
        feedbackListView.setTranscriptMode(
                ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    @SuppressLint("NewApi")
    private void initList() {
        // Rows are drawn without dividers.
        feedbackListView.setDivider(null);
        feedbackListView.setAdapter(feedbackAdapter);
        // 到顶之后不再出现拉动的光影
        feedbackListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        feedbackListView.setOnScrollListener(new FeedbackScrollListener(this));
    }

    private void initInputWatcher() {
        inputBox.addTextChangedListener(new InputTextWatcher(this));
    }

    private void sendTextReply() {
        // The box is cleared even when the trimmed text is empty, so whitespace-only input just
        // disappears without being sent.
        String inputString = inputBox.getText().toString().trim();
        inputBox.getText().clear();
        if (!TextUtils.isEmpty(inputString)) {
            // "text_reply" is also the content_type case in bindUserItem that shows the text view.
            feedbackAdapter.addReply(inputString,
                    "text_reply");
            feedbackListView.setSelection(
                    feedbackAdapter.getCount());
        }
    }

    //----------------------------------------------------//
    //                for user item view                  //
    //----------------------------------------------------//
    @Override
    public int getUserLayoutId() {
        return R.layout.umeng_feedback_user_reply;
    }

    @Override
    public void bindUserItem(View root, Reply reply) {
        TextView userTextMsg = (TextView) ViewHolder.get(root, R.id.textMsg_textView);
        ImageView photoMessage = (ImageView) ViewHolder.get(root, R.id.photoMsg_imageView);
        ImageView errorSign = (ImageView) ViewHolder.get(root, R.id.msg_error_imageView);
        ProgressBar sending = (ProgressBar) ViewHolder.get(root, R.id.msg_progressBar);
        // content is text or photo request//
        switch (reply.content_type) {
        // A switch on a String compares with equals, so a null content_type throws
        // NullPointerException; audio_reply and unknown types leave both views as they were.
        case "text_reply" : {
            photoMessage.setVisibility(View.GONE);
            userTextMsg.setVisibility(View.VISIBLE);
            userTextMsg.setText(reply.content);
            break;
        }
        case "image_reply" : {
            userTextMsg.setVisibility(View.GONE);
            photoMessage.setVisibility(View.VISIBLE);
            // Loads the stored image for this reply_id, sized to the shorter side of the screen.
            ImageLoader.getInstance().loadImage(
                    FileUtils.getImagePath(context, reply.reply_id),
                    photoMessage, getShortestSide(context));
            break;
        }
        case "audio_reply" : {
            break;
        }
        }
        // decide what to show as the send state//
        switch (reply.status) {
        // will_sent and sending both show the spinner.
        case "will_sent" :
        case "sending" : {
            sending.setVisibility(View.VISIBLE);
            errorSign.setVisibility(View.GONE);
            break;
        }
        case "sent" : {
            sending.setVisibility(View.GONE);
            errorSign.setVisibility(View.GONE);
            break;
        }
        // Only not_sent shows the error sign; any other status leaves both views unchanged.
        case "not_sent" : {
            sending.setVisibility(View.GONE);
            errorSign.setVisibility(View.VISIBLE);
            break;
        }
        }
    }

    //----------------------------------------------------//
    //            for developers' item view               //
    //----------------------------------------------------//
    @Override
    public int getDevLayoutId() {
        return R.layout.umeng_feedback_dev_reply;
    }

    @Override
    public void bindDevItem(View root, Reply reply) {
        TextView devTextMsg = (TextView) ViewHolder.get(root, R.id.dev_textMsg_textView);
        devTextMsg.setText(reply.content);
    }

    //----------------------------------------------------//
    //             for time fields in viewStub            //
    //----------------------------------------------------//
    @Override
    public void bindItem(View root, Reply current,
            Reply next) {
        // The label in this row shows next's time, not current's; with a null next the stub is
        // left as it was.
        if (next != null) {
            // next exists,current check and show if need//
            ViewStub viewStub = (ViewStub) ViewHolder.get(root, R.id.msg_time_viewStub);
            // created_at is compared in milliseconds: 120 seconds times 1000 is 120000, so a gap
            // of 150000 shows the time and a gap of 90000 hides it.
            if ((next.created_at - current.created_at) > MAX_SEND_GAP_SECONDS * 1000) {
                // Making a ViewStub visible inflates it the first time, after which
                // msg_Time_TextView can be found under root.
                viewStub.setVisibility(View.VISIBLE);
                TextView content = (TextView) ViewHolder.get(root, R.id.msg_Time_TextView);

                Date dateTime = new Date(next.created_at);
                // Formats with the device's default time zone and locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                content.setText(simpleDateFormat.format(dateTime));
            } else {
                viewStub.setVisibility(View.GONE);
            }
        }
    }

    private int getShortestSide(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // For a 1080 by 1920 portrait display the result is 1080.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // take the shortest side to show a square bitmap//
        return (width > height) ? height : width;
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, including the one from the back view, also hides the keyboard.
        KeyboardUtil.from(this).hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics session matches the screen's
        // visible time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /** 在onDestroy中取消轮询并注销监听广播接收器 */
    @Override
    protected void onDestroy() {
        // Cleared before unregistering, and a poll thread blocked in wait is woken to see it.
        synchronized (UMengFeedbackActivity.class) {
            polling = false;
            UMengFeedbackActivity.class.notifyAll();
        }
        // Must match the registerReceiver in initScreenReceiver; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    /** 定时刷新，间隔为5秒，通过手机屏幕开关进行暂停最新和恢复，节电 */
    class PollRunnable implements Runnable {

        /**
         * Uses UMengFeedbackActivity.class as the monitor, shared by every instance. While the
         * screen is off the thread waits until the receiver or onDestroy calls notifyAll, then
         * still sleeps 5 seconds before posting again.
         */
        @Override
        public void run() {
            while (polling) {
                synchronized (UMengFeedbackActivity.class) {
                    // With the screen on, each pass posts one refresh while holding the lock.
                    if (screenOn) {
                        handler.sendEmptyMessage(MSG_REFRESH);
                    } else {
                        try {
                            // wait releases the monitor, so the receiver and onDestroy can take it
                            // and call notifyAll.
                            UMengFeedbackActivity.class.wait();
                        } catch (InterruptedException e) {
                            // An interrupt is only printed and the loop carries on; polling alone
                            // ends it.
                            e.printStackTrace();
                        }
                    }
                }
                // The sleep is outside the lock, so the receiver and onDestroy are not blocked for
                // those 5 seconds.
                SystemClock.sleep(5 * 1000);
            }
        }
    }

    /**
     * 监听屏幕打开的广播
     * 
     */
    private class ScreenStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // notifyAll must be called while holding the same monitor used by wait, or Java
                // throws IllegalMonitorStateException.
                synchronized (UMengFeedbackActivity.class) {
                    screenOn = true;
                    UMengFeedbackActivity.class.notifyAll();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Turning off needs no notify: the poll thread sees the flag on its next pass and
                // starts waiting.
                screenOn = false;
            }
        }
    }

}
