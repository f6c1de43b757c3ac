/*
 * Handles incoming IM payloads: each one is parsed from XML into a Message, given the current time
 * if it has none, and posted on the EventBus. Messages of type "system" are also stored on the
 * disk executor, where an unread counter for their category is raised. They are acknowledged to
 * the sender with a "result" message that carries the same message_id.
 */
package com.talrera.module.main;

import android.text.TextUtils;

import com.talrera.bean.im.Message;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMReceiverHandler;
import com.talrera.compose.im.IMUtils;
import com.talrera.compose.util.AppExecutors;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.MsgType;
import com.talrera.module.repository.dao.MsgTypeDao;
import com.talrera.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.litepal.LitePal;

public class MyIMReceiverHandler extends IMReceiverHandler {
    public MyIMReceiverHandler() {
    }

    public MyIMReceiverHandler(String sid) {
        super(sid);
    }

    @Override
    public void handleCustomMsgReceived(String msgContent) {

    }

    @Override
    public void handleMsgReceived(String msgContent) {
        Message message = IMUtils.parseXml(msgContent, Message.class);
        if (null == message) {
            return;
        }

        // at holds epoch seconds as a string; for example, 12,345 ms becomes "12".
        // saveSystemMessage later reads it back with Long.parseLong.
        if (TextUtils.isEmpty(message.at)) {
            message.at = System.currentTimeMillis() / 1000 + "";
        }

        if (message.type.equals("system")) {
            // Saving runs off the calling thread, so the acknowledgement and the EventBus post
            // below do not wait for it and can happen before the row is written.
            AppExecutors.diskIO().execute(() -> {
                saveSystemMessage(message);
            });

            // acknowledge the system message back to the sender
            Message pushMassage = new Message();
            // The acknowledgement swaps from and to, so it goes back to whoever sent the original.
            pushMassage.from = message.to;
            pushMassage.to = message.from;
            pushMassage.type = "result";
            pushMassage.message_id = message.message_id;

            IMClient.getIns().sendMessage(IMUtils.toXml(pushMassage));
        }

        EventBus.getDefault().post(message);
    }

    private static void saveSystemMessage(Message message) {
        String type = message.systemMessageType;
        // Any category other than Order or Activity, including null, is stored as Inform, so only
        // three categories reach the message table and the unread counters.
        if (TextUtils.equals(Message.Order, type)) {
            type = Message.Order;
        } else if (TextUtils.equals(Message.Activity, type)) {
            type = Message.Activity;
        } else {
            type = Message.Inform;
        }

        message.systemMessageType = type;

        // A message already stored with the same message_id for the current user is neither saved
        // nor counted again.
        boolean isNew = LitePal.where("message_id = ? and to = ?", message.message_id, Account.curUid() + "@mk").find(Message.class).isEmpty();
        if (isNew) {
            // With a LitePal id of 0, save() inserts a new row instead of updating an existing
            // one.
            message.assignBaseObjId(0);
            boolean isSave = message.save();
            LogUtil.dx("消息保存是否成功-->" + isSave);
            if (!TextUtils.isEmpty(type)) {
                MsgTypeDao unreadDao = AppDatabase.getInstance(App.mContext).unreadDao();

                // Loads this user's counter for the category, or starts a fresh one at 0. For
                // example, an Order counter at 2 becomes 3, and its time and preview text
                // (subject, or body when subject is empty) are replaced by this message's before
                // it is passed to insert.
                MsgType byType = unreadDao.get(App.myAccount.data.userId, type);
                if (byType == null) {
                    byType = new MsgType();
                }
                byType.setUserId(App.myAccount.data.userId);
                byType.setUnread(byType.getUnread() + 1);
                byType.setType(type);
                byType.setTime(Long.parseLong(message.at));
                byType.setContent(TextUtils.isEmpty(message.subject) ? message.body : message.subject);

                unreadDao.insert(byType);
            }
        }
    }
}
