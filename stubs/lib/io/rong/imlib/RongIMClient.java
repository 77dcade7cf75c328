// Stand-in for the RongCloud IM 2.x client (io.rong.imlib.RongIMClient): called members only, no server.
// connect() accepts any non-empty token as the user id and reports CONNECTING then CONNECTED on the main
// thread; deliver() is how the stand-in IM service pushes a message to the connected client.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static volatile Context sContext;
    private static volatile OnReceiveMessageListener sReceiveListener;
    private static volatile ConnectionStatusListener sStatusListener;
    private static volatile ConnectionStatusListener.ConnectionStatus sStatus =
            ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private RongIMClient() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        sReceiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    /**
     * Answers later on the main thread, so listeners set right after this call see the changes.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        if (sContext == null || token == null || token.isEmpty()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    if (sContext == null) callback.onError(ErrorCode.NOT_INIT);
                    else callback.onTokenIncorrect();
                }
            });
            return INSTANCE;
        }
        sStatus = ConnectionStatusListener.ConnectionStatus.CONNECTING;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    /**
     * Pushes a message as the IM service would: when connected, the receive listener gets it on the
     * main thread. Returns false when not connected.
     */
    public static boolean deliver(final Message message) {
        if (sStatus != ConnectionStatusListener.ConnectionStatus.CONNECTED) return false;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener listener = sReceiveListener;
                if (listener != null) listener.onReceived(message, 0);
            }
        });
        return true;
    }

    private static void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        sStatus = status;
        ConnectionStatusListener listener = sStatusListener;
        if (listener != null) listener.onChanged(status);
    }

    public void logout() {
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return sStatus;
    }

    public interface OnReceiveMessageListener {
        /**
         * @param left messages still waiting after this one
         */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        /**
         * connect() before init().
         */
        NOT_INIT
    }
}
