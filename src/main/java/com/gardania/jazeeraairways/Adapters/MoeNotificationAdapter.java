/*
 * Lists inbox messages in swipeable rows showing the title, message text and received date, with
 * an unread marker for messages not yet clicked. Each row action changes the message's clicked
 * flag, reports a click to the MoEngage inbox helper, and tells MoeNotificationsActivity the new
 * read status for that position. Tapping the row body also asks the activity to open the message's
 * link.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.gardania.jazeeraairways.Activities.MoeNotificationsActivity;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.zerobranch.layout.SwipeLayout;

import java.util.List;

public class MoeNotificationAdapter extends RecyclerView.Adapter<MoeNotificationAdapter.ViewHolder> {
    private final List<InboxMessage> listdata;
/**
 * The hosting activity serves as the context for click tracking and receives the read-status
 * updates and link requests.
 */
MoeNotificationsActivity activity;

    public MoeNotificationAdapter(MoeNotificationsActivity moeNotificationsActivity, List<InboxMessage> listdata) {
        this.listdata = listdata;
        this.activity = moeNotificationsActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.row_moe_notification, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final InboxMessage message = listdata.get(position);

        holder.row_moe_noti_title_tv.setText(message.getTextContent().getTitle());
        holder.row_moe_noti_message_tv.setText(message.getTextContent().getMessage());

       // The received time is reparsed from the ISO-style pattern into day, short month and year
       // for display.
       String date= Utils.parseDate(message.getReceivedTime(),"yyyy-MM-dd'T'HH:mm:ss","dd MMM yyyy");

        holder.row_moe_noti_date_tv.setText(date);

        // A clicked message counts as read, so the unread icon and the mark-as-read action are
        // hidden; the mark-as-unread action is hidden in both branches.
        if (message.isClicked()){
            holder.row_moe_noti_read_iv.setVisibility(View.GONE);
            holder.row_moe_noti_read_tv.setVisibility(View.GONE);
            holder.row_moe_noti_un_read_tv.setVisibility(View.GONE);

        }else{
            holder.row_moe_noti_read_iv.setVisibility(View.VISIBLE);
            holder.row_moe_noti_read_tv.setVisibility(View.VISIBLE);
            holder.row_moe_noti_un_read_tv.setVisibility(View.GONE);

        }
        // Marking unread clears the clicked flag but still reports a click to the inbox helper,
        // then closes the swipe and passes false to the activity.
        holder.row_moe_noti_un_read_tv.setOnClickListener(view -> {
            message.setClicked(false);
            MoEInboxHelper.getInstance().trackMessageClicked(activity,message);
            holder.moe_swipe_view.close();
            activity.updateReadStatus(position,false);
        });
        // Marking read sets the flag, reports the click, closes the swipe so the row slides back,
        // and passes true to the activity.
        holder.row_moe_noti_read_tv.setOnClickListener(view -> {
            message.setClicked(true);
            MoEInboxHelper.getInstance().trackMessageClicked(activity,message);
            holder.moe_swipe_view.close();
            activity.updateReadStatus(position,true);

        });
        // A tap on the row body marks the message read before asking the activity to open its
        // link; the swipe is not closed here.
        holder.row_moe_noti_main_rl.setOnClickListener(view -> {
            message.setClicked(true);
            MoEInboxHelper.getInstance().trackMessageClicked(activity,message);
            // The position is the one captured at bind time, so the activity must still hold the
            // same list order when this runs.
            activity.updateReadStatus(position,true);
            activity.gotoLink(message);
            Utils.e("TAG", "onBindViewHolder:sipe click "+position);
        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView row_moe_noti_date_tv, row_moe_noti_title_tv, row_moe_noti_message_tv, row_moe_noti_read_tv,row_moe_noti_un_read_tv;
        ImageView row_moe_noti_read_iv;
        RelativeLayout row_moe_noti_main_rl;
        SwipeLayout moe_swipe_view;
        LinearLayout row_moe_status_ll;

        ViewHolder(View itemView) {
            super(itemView);
            this.row_moe_noti_date_tv = (TextView) itemView.findViewById(R.id.row_moe_noti_date_tv);
            this.row_moe_noti_title_tv = (TextView) itemView.findViewById(R.id.row_moe_noti_title_tv);
            this.row_moe_noti_message_tv = (TextView) itemView.findViewById(R.id.row_moe_noti_message_tv);
            this.row_moe_noti_read_iv = (ImageView) itemView.findViewById(R.id.row_moe_noti_read_iv);
            this.row_moe_noti_main_rl = (RelativeLayout) itemView.findViewById(R.id.row_moe_noti_main_rl);
            this.row_moe_noti_read_tv = (TextView) itemView.findViewById(R.id.row_moe_noti_read_tv);
            this.moe_swipe_view=  itemView.findViewById(R.id.moe_swipe_view);
            this.row_moe_status_ll=  itemView.findViewById(R.id.row_moe_status_ll);
            this.row_moe_noti_un_read_tv=  itemView.findViewById(R.id.row_moe_noti_un_read_tv);

        }
    }




}
