package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.utils.CoreUtils;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.listener.OnMessagesAvailableListener;
import com.moengage.inbox.core.model.InboxData;
import com.moengage.inbox.core.model.InboxMessage;
import com.gardania.jazeeraairways.Adapters.MoeNotificationAdapter;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inbox screen listing MoEngage messages filtered by received date. It also shows the count of
 * unclicked messages.
 */
public class MoeNotificationsActivity extends BaseActivity implements OnMessagesAvailableListener {
    TextView moe_notification_close_tv;
    RecyclerView moe_notification_rv;
    MoeNotificationAdapter adapter;
    List<InboxMessage> listData;
    TextView moe_notification_unread_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moe_notifications);
        initUI();
        initData();
    }

    private void initUI() {
        moe_notification_close_tv = (TextView) findViewById(R.id.moe_notification_close_tv);
        moe_notification_rv = (RecyclerView) findViewById(R.id.moe_notification_rv);
        moe_notification_unread_tv = (TextView) findViewById(R.id.moe_notification_unread_tv);
        moe_notification_close_tv.setOnClickListener(v -> {
            finish();
        });
        // The adapter keeps this same list instance, so later additions only need a notify call.
        listData = new ArrayList<>();
        adapter = new MoeNotificationAdapter(this, listData);
        moe_notification_rv.setAdapter(adapter);
        moe_notification_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        List<InboxMessage> arrDataFromDB = new ArrayList<>();
        arrDataFromDB.addAll(MoEInboxHelper.getInstance().fetchAllMessages(this).getInboxMessages());

        // The cutoff is two months before now. For example, run on 15 May, the cutoff is 15 March.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -2);
        Date datePrior = calendar.getTime();

        for (int i = 0; i < arrDataFromDB.size(); i++) {
            InboxMessage objMessage = arrDataFromDB.get(i);
            // Each message's received time is compared with that cutoff, and only messages that
            // pass Utils.checkDateBefore are listed.
            if (Utils.checkDateBefore(objMessage.getReceivedTime(), datePrior)) {
                listData.add(objMessage);
            }
        }

        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        long unCount = MoEInboxHelper.getInstance().getUnClickedMessagesCount(this).getCount();
        moe_notification_unread_tv.setVisibility(View.VISIBLE);
        // The count comes from the SDK, not from the filtered list, so it can include messages
        // that are hidden here.
        moe_notification_unread_tv.setText(String.format(getResources().getString(R.string.unread_count), unCount));
    }

    /**
     * Marks one row clicked or unclicked and redraws it. The count refresh is delayed by 500 ms
     * before re-querying the SDK.
     */
    public void updateReadStatus(int position, boolean isRead) {
        listData.get(position).setClicked(isRead);
        adapter.notifyItemChanged(position);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCount();
            }
        }, 500);
    }

    public void gotoLink(InboxMessage objData) {
        SdkInstanceManager.INSTANCE.getDefaultInstance();
        handleInboxMessageClick(this, objData);
    }

    public void handleInboxMessageClick(Context context, InboxMessage inboxMessage) {
        {
            try {

                JSONObject payload = inboxMessage.getPayload();
                // Any missing payload key throws, and the catch below drops the click with no
                // feedback.
                String navigationType = payload.getString("gcm_notificationType");

                Intent intent = this.getDefaultRedirectIntent(payload, navigationType);

                // startActivity is reached only when the redirect intent is built; a null intent
                // throws and is swallowed by the same catch.
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    private Intent getDefaultRedirectIntent(JSONObject payload, String type) {
        Intent intent = null;
        try {
            String encodedDeepLink = CoreUtils.getEncodedDeepLinkString(payload.getString("gcm_webUrl"));
            com.gardania.jazeeraairways.Utils.Utils.e("TAG", "getDefaultRedirectIntent: " + encodedDeepLink);
            // Web notifications, or payloads whose URL validates, produce a VIEW intent; any other
            // opens the screen named by gcm_activityName, with the payload as its extras.
            if (!type.equals("gcm_webNotification") && !URLUtil.isValidUrl(encodedDeepLink)) {
                intent = new Intent().setClassName(this, payload.getString("gcm_activityName"));

                try {
                    intent.putExtras(MoEUtils.convertJsonToBundle(payload));
                } catch (Exception ignored) {
                }
            } else {
                intent = new Intent("android.intent.action.VIEW", Uri.parse(CoreUtils.getEncodedDeepLinkString(payload.getString("gcm_webUrl"))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }

    @Override
    public void onMessagesAvailable(@NonNull InboxData inboxData) {

    }
}
