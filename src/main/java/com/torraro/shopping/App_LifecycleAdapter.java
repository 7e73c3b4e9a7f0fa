package com.torraro.shopping;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to App: ON_STOP calls onAppBackgrounded and ON_START calls
 * onAppForegrounded. All other events are ignored.
 */
public class App_LifecycleAdapter implements GeneratedAdapter {
    public final App mReceiver;

    public App_LifecycleAdapter(App receiver) {
        this.mReceiver = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // App has no any-event handlers, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        Lifecycle.Event onStop = Lifecycle.Event.ON_STOP;
        if (event == onStop) {
            // When a logger is given, it must approve the call, so the same handler never runs
            // twice for one event.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                this.mReceiver.onAppBackgrounded();
            }
        } else if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onAppForegrounded", 1))) {
            this.mReceiver.onAppForegrounded();
        }
    }
}
