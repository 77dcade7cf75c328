/*
 * Connects incoming chat messages and login events to app behavior. register subscribes to chat
 * Message objects through IMClient and handles them on the main thread. A text message's extra
 * JSON becomes a saved LocalPushBean, a PUSH_MESSAGE event goes out on RxBus, and a notification
 * appears if the app is in the background. It also listens for UserEvent on RxBus and, on LOGIN,
 * connects the chat client with the stored user token.
 */
package com.elvitro.tennews.rongIm;

import android.content.Context;

import com.elvitro.tennews.R;
import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.common.event.SystemPushEnum;
import com.elvitro.tennews.common.event.UserEvent;
import com.elvitro.tennews.common.rx.RxBus;
import com.elvitro.tennews.rongIm.bean.LocalPushBean;
import com.elvitro.tennews.rongIm.push.NotifyUtils;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.ui.personal_page.message.MessageActivity;
import com.elvitro.tennews.utils.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;

public class EventHandler {
    private EventHandler() {
    }

    /**
     * 注册事件。
     *
     * @param context
     */
    public static void register(final Context context) {

        // STANDARD priority holds each message back 200 ms; observeOn then moves handling to the
        // main thread for the Context calls below.
        IMClient.subscribeMessage(Message.class, ReceivePriority.STANDARD)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Message>() {
                            @Override
                            public void accept(@NonNull Message message) throws Exception {
                                // Only TextMessage content is handled; any other content type
                                // passes through with no effect.
                                if (message.getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) message.getContent();
                                    String json = textMessage.getExtra();
                                    // A null or malformed extra drops only this message: an
                                    // exception thrown here would end the subscription, and later
                                    // messages would no longer be handled.
                                    JSONObject jsonObject;
                                    try {
                                        jsonObject = new JSONObject(json);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    // optJSONObject returns null when "data" is missing; such a
                                    // message is dropped too.
                                    JSONObject jsonResult = jsonObject.optJSONObject("data");
                                    if (jsonResult == null) {
                                        return;
                                    }
                                    // type is read from the top level and the other fields from
                                    // "data"; absent keys read as 0 or an empty string, so a
                                    // partial payload is still saved.
                                    int type = jsonObject.optInt("type");
                                    int aId = jsonResult.optInt("aId");
                                    int acId = jsonResult.optInt("acId");
                                    String comment = jsonResult.optString("comment");
                                    long createdate = jsonResult.optLong("createdate");
                                    String headUrl = jsonResult.optString("headUrl");
                                    String nickName = jsonResult.optString("nickName");

                                    // The bean is filled from the parsed fields, with
                                    // messageStatus fixed at 2, and saved before PUSH_MESSAGE goes
                                    // out.
                                    LocalPushBean localPushBean = new LocalPushBean();
                                    localPushBean.setMessageStatus(2);
                                    localPushBean.setType(type);
                                    localPushBean.setAId(aId);
                                    localPushBean.setAcId(acId);
                                    localPushBean.setComment(comment);
                                    localPushBean.setCreatedate(createdate);
                                    localPushBean.setHeadUrl(headUrl);
                                    localPushBean.setNickName(nickName);
                                    localPushBean.save();

                                    RxBus.send(SystemPushEnum.PUSH_MESSAGE);
                                    // The notification text depends on type: 100 uses the comment,
                                    // 101 uses the lit_you_comment string, and any other value,
                                    // for example 102, leaves it empty.
                                    String notifyContent = "";
                                    if(type == 100){
                                        notifyContent = comment;
                                    }else if(type ==101){
                                        notifyContent = context.getString(R.string.lit_you_comment);
                                    }
                                    // The notification is raised only when the app is in the
                                    // background; in the foreground the saved record and the RxBus
                                    // event are all that happens.
                                    if (AppUtils.isBackground(context)) {
                                        NotifyUtils.notify(nickName, notifyContent, headUrl, MessageActivity.class);
                                    }

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Errors are only printed; after onError the subscription ends, so
                                // no further messages reach this handler.
                                throwable.printStackTrace();
                            }
                        });
        //用户身份改变
        RxBus.register(UserEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserEvent>() {
                    @Override
                    public void accept(@NonNull UserEvent userEvent) throws Exception {
                        // Only LOGIN is acted on; every other UserEvent, including BE_COERCED_OUT,
                        // is ignored here.
                        if (userEvent == UserEvent.LOGIN) {
                            LoginBean.DataBean userEntity = SpHelper.getUserBean();
                            // The token comes from the user bean stored by SpHelper; connect does
                            // nothing if the client is already connecting or connected.
                            IMClient.connect(userEntity.getToken());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
