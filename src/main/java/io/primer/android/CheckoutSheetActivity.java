package io.primer.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.google.android.gms.wallet.PaymentData;

import app.checkout.CallbackRegistry;
import checkout.sdk.core.CloseObserver;
import checkout.sdk.core.CompletionObserver;
import app.checkout.CoroutineUtilsKt;
import checkout.sdk.core.DismissObserver;
import checkout.sdk.core.EventObserver;
import checkout.sdk.core.JsonObserver;
import checkout.sdk.core.NavigationObserver;
import checkout.sdk.core.PaymentEventObserver;
import checkout.sdk.core.PaymentMethodObserver;
import checkout.sdk.core.ResultObserver;
import checkout.sdk.core.SessionObserver;
import checkout.sdk.core.SheetActionObserver;
import checkout.sdk.core.StringObserver;
import checkout.sdk.core.ViewStatusObserver;
import checkout.sdk.core.analytics.data.models.TimerAction;
import checkout.sdk.core.di.AppModule;
import app.di.modules.DismissListener;
import checkout.sdk.core.di.KoinHolder;
import checkout.sdk.core.events.AnalyticsEvent;
import checkout.sdk.core.events.AnalyticsTracker;
import checkout.sdk.core.events.EventHandler;
import checkout.sdk.core.model.JsonHolder;
import checkout.sdk.core.model.SheetResult;
import checkout.sdk.core.model.exit.ExitReasonPayload;
import checkout.sdk.core.payment.BasePaymentMethod;
import checkout.sdk.core.payment.CallbackBehaviour;
import checkout.sdk.core.payment.PaymentMethodState;
import checkout.sdk.core.payment.PushFragmentAction;
import checkout.sdk.core.payment.RedirectBehaviour;
import checkout.sdk.core.payment.async.CheckoutSession;
import checkout.sdk.core.payment.async.OffSessionMethod;
import checkout.sdk.core.payment.context.PaymentContext;
import app.payment.googlepay.PaymentMethodDescriptor;
import app.payment.googlepay.PaymentMethodLauncher;
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod;
import app.checkout.cardform.CheckoutBottomSheet;
import app.tokenization.LansarelRequestResultCoroutine;
import app.tokenization.CheckoutViewModel;
import checkout.sdk.core.viewmodel.ConfigCoroutine;
import checkout.sdk.core.viewmodel.SessionCoroutine;
import checkout.sdk.core.viewmodel.TokenizationCoroutine;
import app.tokenization.TokenizationViewModel;

import f.b.c.l_2;
import f.t.j0;

import io.primer.android.analytics.data.models.TimerId;
import io.primer.android.analytics.data.models.TimerType;
import io.primer.android.model.dto.CheckoutExitReason;
import io.primer.android.model.dto.PaymentMethodRemoteConfig;
import io.primer.android.model.dto.PaymentMethodRemoteConfigOptions;
import io.primer.android.model.dto.PaymentMethodType;
import io.primer.android.model.dto.PrimerConfig;
import io.primer.android.viewmodel.ViewStatus;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import n.c0.c.n_2;
import n.c0.c.o_2;
import n.g_2;
import n.h_2;
import n.v;

import org.json.JSONObject;

/**
 * Hosts the checkout bottom sheet and reads its config from the "config" intent extra. It routes
 * view model events, sheet actions and results from launched activities. When showUI is off, the
 * sheet is never shown and fragment pushes do nothing.
 */
public final class CheckoutSheetActivity extends l_2 implements DismissListener {

    public static final int DEFAULT_VALUE = 0;

    public final g_2 stateModel$delegate;

    public final g_2 sessionModel$delegate;

    public final j0<ViewStatus> viewStatusObserver;

    public final j0<AnalyticsEvent> eventObserver;

    public final j0<SheetResult> resultObserver;

    public final j0<JSONObject> jsonObserver;

    public final j0<JSONObject> sessionObserver;

    public final j0<String> stringObserver;

    public final j0<String> dismissObserver;

    public final j0<v> closeObserver;

    public final j0<PaymentMethodState> paymentMethodObserver;

    public final j0<BasePaymentMethod> sheetActionObserver;

    /**
     * Only the delegates are built here. Both view models are resolved on first access, which
     * happens after onCreate has installed the dependency container. Each observer is created
     * once, so onCreate registers these same instances.
     */
    public CheckoutSheetActivity() {
        CheckoutSheetActivity$stateModel$2 checkoutViewModel = new CheckoutSheetActivity$stateModel$2(this);
        h_2 mode = h_2.NONE;
        this.stateModel$delegate = CoroutineUtilsKt.lazyInit(mode, new CheckoutSheetActivity$stateModel$1(this, null, checkoutViewModel, null));
        CheckoutSheetActivity$sessionModel$2 checkoutViewModel2 = new CheckoutSheetActivity$sessionModel$2(this);
        this.sessionModel$delegate = CoroutineUtilsKt.lazyInit(mode, new CheckoutSheetActivity$sessionModel$1(this, null, checkoutViewModel2, null));
        this.viewStatusObserver = new ViewStatusObserver(this);
        this.eventObserver = new EventObserver(this);
        this.resultObserver = new ResultObserver(this);
        this.jsonObserver = new JsonObserver(this);
        this.sessionObserver = new SessionObserver(this);
        this.stringObserver = new StringObserver(this);
        this.dismissObserver = new DismissObserver(this);
        this.closeObserver = new CloseObserver(this);
        this.paymentMethodObserver = new PaymentMethodObserver(this);
        this.sheetActionObserver = new SheetActionObserver(this);
    }

    public AnalyticsTracker.EventSubscription eventSubscription;
    public boolean exitReported;
    public PrimerConfig config;
    public CheckoutBottomSheet sheet;
    public boolean isInitialized;

    public final CheckoutViewModel getStateModel() {
        return (CheckoutViewModel) this.stateModel$delegate.getValue();
    }

    public final TokenizationViewModel getSessionModel() {
        return (TokenizationViewModel) this.sessionModel$delegate.getValue();
    }

    @Override
    public q.c.b.a getKoin() {
        return CoroutineUtilsKt.koinOf(this);
    }

    /**
     * Reports the exit at most once. Once exitReported is set, later calls do nothing, so the
     * duration timer ends and the exit event is tracked a single time even when several result
     * paths reach this before finish takes effect.
     */
    public final void finishWithExitReason(CheckoutExitReason reason) {
        if (!this.exitReported) {
            this.getStateModel().dispatch(new TimerAction(
                    TimerId.CHECKOUT_DURATION,
                    TimerType.END

            ));
            this.exitReported = true;
            AnalyticsTracker.track(new AnalyticsEvent.ExitEvent(new ExitReasonPayload(reason)));
            this.finish();
        }
    }

    /**
     * Replaces the sheet's content container with the given fragment. Requires config, which
     * onCreate sets, and with showUI on also requires the sheet. A missing value ends in a
     * NullPointerException from throw null. With addToBackStack set, the replacement can be popped
     * back.
     */
    public final void pushSheetFragment(Fragment fragment, boolean addToBackStack) {
        n.c0.b.a fragmentFactory = new CheckoutSheetActivity$pushSheetFragment$1(fragment);
        PrimerConfig localConfig = this.config;
        if (localConfig == null) {
            n_2.m("config");
            throw null;
        }
        if (localConfig.settings.options.showUI) {
            Fragment sheet = this.sheet;
            if (sheet == null) {
                n_2.m("sheet");
                throw null;
            } else {
                n_2.e(sheet, "parent");
                n_2.e(fragmentFactory, "factory");
                Fragment fragment1 = (Fragment) fragmentFactory.invoke();
                f.q.b.y childFragmentManager = sheet.getChildFragmentManager();
                f.q.b.a transaction = new f.q.b.a(childFragmentManager);
                if (addToBackStack) {
                    transaction.d(null);
                }
                transaction.m(R.id.checkout_sheet_content, fragment1, null);
                transaction.f();
            }
        }
    }

    /**
     * Same replacement as pushSheetFragment, but the action's factory builds the fragment and the
     * action decides the back-stack choice.
     */
    public final void pushSheetFragmentAction(PushFragmentAction action) {
        PrimerConfig localConfig = this.config;
        if (localConfig == null) {
            n_2.m("config");
            throw null;
        }
        if (localConfig.settings.options.showUI) {
            Fragment sheet = this.sheet;
            if (sheet == null) {
                n_2.m("sheet");
                throw null;
            } else {
                n_2.e(sheet, "parent");
                n_2.e(action, "action");
                Fragment fragment = (Fragment) action.factory.invoke();
                boolean addToBackStack = action.addToBackStack;
                f.q.b.y childFragmentManager = sheet.getChildFragmentManager();
                f.q.b.a transaction = new f.q.b.a(childFragmentManager);
                if (addToBackStack) {
                    transaction.d(null);
                }
                transaction.m(R.id.checkout_sheet_content, fragment, null);
                transaction.f();
            }
        }
    }

    /**
     * Starts the flow that matches the action's type. An action of none of the listed types is
     * ignored.
     */
    public final void handleSheetAction(BasePaymentMethod action) {
        if (action instanceof PushFragmentAction) {
            this.pushSheetFragmentAction((PushFragmentAction) action);
        } else if (action instanceof CallbackBehaviour) {
            CallbackBehaviour callbackBehaviour = (CallbackBehaviour) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            n_2.e(sessionModel, "viewModel");
            callbackBehaviour.viewModel = sessionModel;
            callbackBehaviour.prepare();
            n_2.e(callbackBehaviour, "behaviour");
            String id = UUID.randomUUID().toString();
            n_2.d(id, "randomUUID().toString()");
            StringBuilder sb2 = new StringBuilder();
            String str = CallbackRegistry.scheme;
            if (str == null) {
                n_2.m("scheme");
                throw null;
            } else {
                sb2.append(str);
                sb2.append("://");
                sb2.append(id);
                sb2.append("/cancel");
                String sb3 = sb2.toString();
                StringBuilder sb4 = new StringBuilder();
                String str2 = CallbackRegistry.scheme;
                if (str2 == null) {
                    n_2.m("scheme");
                    throw null;
                } else {
                    sb4.append(str2);
                    sb4.append("://");
                    sb4.append(id);
                    sb4.append("/success");
                    String sb5 = sb4.toString();
                    CallbackRegistry.RedirectCallback callback = new CallbackRegistry.RedirectCallback(id, sb3, sb5, callbackBehaviour, null, 16);
                    // Registered before start, so the entry already exists when the flow returns
                    // and onResume reads its result.
                    CallbackRegistry.callbacks.put(id, callback);
                    callbackBehaviour.start(callback.cancelUrl, callback.successUrl);
                }
            }
        } else if (action instanceof RedirectBehaviour) {
            RedirectBehaviour redirectBehaviour = (RedirectBehaviour) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            n_2.e(sessionModel, "viewModel");
            redirectBehaviour.init(sessionModel);
            String id = UUID.randomUUID().toString();
            n_2.d(id, "randomUUID().toString()");
            StringBuilder sb6 = new StringBuilder();
            sb6.append((String) null);
            sb6.append(".primer://");
            sb6.append(id);
            sb6.append("/success");
            redirectBehaviour.start(sessionModel, sb6.toString());
        } else if (action instanceof PaymentMethodLauncher) {
            PaymentMethodLauncher launcher = (PaymentMethodLauncher) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            launcher.launch(this, sessionModel);
        } else if (action instanceof OffSessionMethod) {
            OffSessionMethod asyncMethod = (OffSessionMethod) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            n_2.e((Object) sessionModel, "tokenizationViewModel");
            // The params and session info below are added after tokenization starts and before
            // submit is called.
            sessionModel.startTokenization(asyncMethod.asyncMethod);
            PaymentMethodState state = asyncMethod.asyncMethod;
            state.putParam("type", "OFF_SESSION_PAYMENT");
            PaymentMethodState state1 = asyncMethod.asyncMethod;
            state1.putParam(
                    "paymentMethodType", state1.remoteConfig.getType().name()
            );
            PaymentMethodState state2 = asyncMethod.asyncMethod;
            state2.putParam(
                    "paymentMethodConfigId", state2.remoteConfig.getId()
            );
            CheckoutSession state3 = asyncMethod.asyncMethod;
            String languageTag = state3.getLocalConfig().settings.options.locale.toLanguageTag();
            n_2.d(languageTag, "asyncMethod.localConfig.\u2026ns.locale.toLanguageTag()");
            state3.addInfo("sessionInfo", "locale", languageTag);
            asyncMethod.asyncMethod.addInfo(
                    "sessionInfo", "platform", "ANDROID"
            );
            PaymentMethodState state4 = asyncMethod.asyncMethod;
            // An unset redirect URL is sent as an empty string.
            String str = sessionModel.redirectUrl.getValue();
            String s = "";
            if (str != null) {
                s = str;
            }
            state4.addInfo("sessionInfo", "redirectionUrl", s);
            sessionModel.submit();
        }
    }

    /**
     * Handles results from launched flows. -1 is RESULT_OK and 0 is RESULT_CANCELED. A cancel
     * exits as DISMISSED_BY_USER and 1234 exits as ERROR. Other result codes, and request codes
     * not listed here, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any throwable, including the checked JSONException from parsing, is rethrown unchanged
        // through sneakyThrow.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 1000:
                case 1001:
                    if (resultCode == -1) {
                        final PaymentMethodState state = this.getStateModel().selectedPaymentMethod.getValue();
                        // With no data this becomes the string "null", which carries no token
                        // query, so the completion branch is taken.
                        String parsedRedirectUrl =
                                String.valueOf((data != null ? data.getData() : null));
                        TokenizationViewModel viewModel = this.getSessionModel();
                        if (state instanceof RedirectPaymentMethod) {
                            RedirectPaymentMethod redirectMethod = (RedirectPaymentMethod) state;
                            Uri result = Uri.parse(parsedRedirectUrl);
                            String token = result.getQueryParameter("token");
                            // Without a config id or a token nothing is submitted; completion is
                            // posted instead.
                            if (redirectMethod == null ||
                                    redirectMethod.remoteConfig.getId() == null ||
                                    token == null) {
                                viewModel.completion.postValue(v.a);
                            } else {
                                viewModel.submitToken(redirectMethod.remoteConfig.getId(), token, redirectMethod);
                            }
                        } else {
                            if (state instanceof PaymentContext) {
                                PaymentContext paymentContextState = (PaymentContext) state;
                                CoroutineUtilsKt.launchIn(
                                        f.k.b.f_2.H(viewModel), null, null, new LansarelRequestResultCoroutine(parsedRedirectUrl, viewModel, paymentContextState, null), 3, null
                                );
                            }
                        }
                    } else if (resultCode == 0) {
                        this.finishWithExitReason(CheckoutExitReason.DISMISSED_BY_USER);
                    } else if (resultCode == 1234) {
                        this.finishWithExitReason(CheckoutExitReason.ERROR);
                    }
                    break;
                // This request has no success branch; only cancel and error end the activity.
                case 1002:
                    if (resultCode == 0) {
                        this.finishWithExitReason(CheckoutExitReason.DISMISSED_BY_USER);
                    } else if (resultCode == 1234) {
                        this.finishWithExitReason(CheckoutExitReason.ERROR);
                    }
                    break;
                case 1100:
                    if (resultCode == -1) {
                        final PaymentMethodState value = this.getStateModel().selectedPaymentMethod.getValue();
                        PaymentMethodDescriptor state = value instanceof PaymentMethodDescriptor
                                ? ((PaymentMethodDescriptor) value) : null;
                        // If the data, the payment JSON or the merchant id is missing, nothing is
                        // submitted and the activity stays open.
                        if (data != null) {
                            PaymentData paymentData = PaymentData.getFromIntent(data);
                            TokenizationViewModel viewModel = this.getSessionModel();

                            String paymentDataString = paymentData != null ? paymentData.g : null;
                            if (paymentDataString != null) {
                                // The token is read from paymentMethodData.tokenizationData.token.
                                // A missing key throws JSONException out of this method.
                                String token = new JSONObject(paymentDataString).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");
                                String merchantId = null;
                                if (state != null) {
                                    PaymentMethodRemoteConfigOptions options = state.remoteConfig.getOptions();
                                    if (options != null) {
                                        merchantId = options.getMerchantId();
                                    }
                                }
                                // merchantId is non-null only when state was non-null, so state is
                                // set for the putParam calls below. NO_WRAP keeps the Base64
                                // payload on one line.
                                if (merchantId != null) {
                                    n_2.d(token, "token");

                                    byte[] bytes = token.getBytes(n.j0.a.a);
                                    n_2.d(bytes, "(this as java.lang.String).getBytes(charset)");
                                    String base64Token = Base64.encodeToString(bytes, Base64.NO_WRAP);
                                    state.putParam("merchantId", merchantId);
                                    n_2.d(base64Token, "base64Token");
                                    state.putParam("encryptedPayload", base64Token);
                                    state.putParam("flow", "GATEWAY");
                                    viewModel.submit();
                                }
                            }
                        }
                    } else if (resultCode == 0) {
                        this.finishWithExitReason(CheckoutExitReason.DISMISSED_BY_USER);
                    }
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        o.c.s.a json = JsonHolder.json;
        String configString = this.getIntent().getStringExtra("config");
        PrimerConfig localConfig = configString == null ? null : (PrimerConfig) json.b(PrimerConfig.Companion.serializer(), configString);
        if (localConfig == null) {
            return;
        }
        if (!localConfig.settings.options.showUI) {
            // These window flags are added only when checkout runs without UI.
            this.getWindow().addFlags(48);
        }

        this.config = localConfig;
        Context applicationContext = this.getApplicationContext();
        n_2.d(applicationContext, "applicationContext");
        AppModule appModule = new AppModule(applicationContext, localConfig);
        // Set up the root scope of the dependency container before loading the module
        q.c.b.b koinApplication = new q.c.b.b(null);
        q.c.b.k.b scopeRegistry = koinApplication.a_4.a;
        if (scopeRegistry.d != null) {
            throw new IllegalStateException("Try to recreate Root scope definition");
        }
        q.c.b.j.b rootQualifier = q.c.b.l.c.e;
        q.c.b.l.c rootDefinition = new q.c.b.l.c(rootQualifier, true);
        scopeRegistry.b_3.put(rootQualifier.a, rootDefinition);
        scopeRegistry.d = rootDefinition;
        q.c.b.k.b rootRegistry = koinApplication.a_4.a;
        if (rootRegistry.e != null) {
            throw new IllegalStateException("Try to recreate Root scope");
        }
        rootRegistry.e = rootRegistry.a("-Root-", rootQualifier, null);
        // The module is loaded into the new root scope, and the container is stored in KoinHolder
        // before any view model is requested below.
        appModule.invoke(koinApplication);
        KoinHolder.koin = koinApplication;
        CheckoutViewModel stateModel = this.getStateModel();
        CoroutineUtilsKt.launchIn(f.k.b.f_2.H(stateModel), null, null, new ConfigCoroutine(stateModel, null), 3, null);
        // The CHECKOUT_DURATION timer started here is ended in finishWithExitReason.
        this.getStateModel().dispatch(new TimerAction(
                TimerId.CHECKOUT_DURATION,
                TimerType.START
        ));

        CheckoutViewModel stateModel2 = this.getStateModel();
        CoroutineUtilsKt.launchIn(f.k.b.f_2.H(stateModel2), null, null, new SessionCoroutine(stateModel2, null), 3, null);

        stateModel2.eventSubscription = AnalyticsTracker.subscribe(stateModel2);
        this.sheet = new CheckoutBottomSheet();

        // These observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        getStateModel().viewStatus.observe(this, viewStatusObserver);
        getStateModel().selectedPaymentMethod.observe(this, paymentMethodObserver);
        getStateModel().sheetAction.observe(this, sheetActionObserver);
        getStateModel().events.observe(this, eventObserver);

        TokenizationViewModel session = getSessionModel();
        CoroutineUtilsKt.launchIn(f.k.b.f_2.H(session), null, null, new TokenizationCoroutine(session, null), 3, null);

        session.paymentEvents.observe(this, new PaymentEventObserver(this));
        session.navigationEvents.observe(this, NavigationObserver.INSTANCE);
        session.resultLiveData.observe(this, resultObserver);
        session.jsonLiveData.observe(this, jsonObserver);
        session.completion.observe(this, CompletionObserver.INSTANCE);
        session.closeEvents.observe(this, closeObserver);
        session.successEvents.observe(this, resultObserver);
        session.stringEvents.observe(this, stringObserver);
        session.sessionEvents.observe(this, sessionObserver);
        session.dismissEvents.observe(this, dismissObserver);

        // Forwards the listed analytics events to the checkout view model
        final class EventForwarder extends o_2 implements n.c0.b.l_2 {
            @Override
            public Object invoke(Object p) {
                final AnalyticsEvent it = (AnalyticsEvent) p;

                n_2.e(it, "it");
                // Only these event types reach analyticsEvents; all others are dropped. postValue
                // lets the tracker deliver events from any thread.
                if (it instanceof AnalyticsEvent.IntentReadyEvent ||
                        it instanceof AnalyticsEvent.TokenReadyEvent ||
                        it instanceof AnalyticsEvent.SdkEvent ||
                        it instanceof AnalyticsEvent.ExitReasonEvent ||
                        it instanceof AnalyticsEvent.PaymentEvent ||
                        it instanceof AnalyticsEvent.LoadEvent ||
                        it instanceof AnalyticsEvent.ClickEvent) {
                    final CheckoutViewModel stateModel = getStateModel();
                    n_2.e(it, "event");
                    stateModel.analyticsEvents.postValue(it);
                }
                return v.a;
            }

            public EventForwarder() {
                super(1);
            }
        }
        EventForwarder forwarder = new EventForwarder();
        n_2.e(forwarder, "l");
        // This subscription is disposed in onDestroy.
        this.eventSubscription = AnalyticsTracker.subscribe(new EventHandler(forwarder));
        // The sheet is shown only with showUI on. Otherwise it is created but never shown, and
        // fragment pushes are ignored.
        if (localConfig.settings.options.showUI) {
            f.q.b.l_2 sheetDialog = this.sheet;
            if (sheet == null) {
                n_2.m("sheet");
                throw null;
            }
            sheetDialog.show(getSupportFragmentManager(), this.sheet.getTag());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnalyticsTracker.EventSubscription subscription = this.eventSubscription;
        if (subscription != null) {
            subscription.dispose(false);
        }
        this.eventSubscription = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // config must have been set in onCreate; otherwise this throws.
        PrimerConfig localConfig = this.config;
        if (localConfig == null) {
            n_2.m("config");
            throw null;
        }
        // In standalone mode, when the selected method's type matches the KLARNA/LANSAREL set, this
        // returns before the loop. Registered callbacks are then neither resolved nor cleared on
        // this resume.
        if (localConfig.settings.options.isStandalonePaymentMethod) {
            Set value = n.x.l_2.R(new PaymentMethodType[]{PaymentMethodType.KLARNA, PaymentMethodType.LANSAREL});
            PaymentMethodState selectedMethod = this.getStateModel().selectedPaymentMethod.getValue();
            PaymentMethodType type = null;
            if (selectedMethod != null) {
                PaymentMethodRemoteConfig remoteConfig = selectedMethod.remoteConfig;
                if (remoteConfig != null) {
                    type = remoteConfig.getType();
                }
            }
            if (n.x.l_2.f(value, type))
                return;
        }

        // Resolves every pending redirect callback by the last path segment of its result URI.
        // "success" and "cancel" call the matching handler, and a missing result counts as a
        // cancel.
        for (Map.Entry<String, CallbackRegistry.RedirectCallback> entry : CallbackRegistry.callbacks.entrySet()) {
            Uri redirectUri = entry.getValue().result;

            List<String> pathSegments;
            String lastPathSegment = (redirectUri != null && (pathSegments = redirectUri.getPathSegments()) != null) ? n.x.l_2.y(pathSegments) : null;
            if (n_2.a(lastPathSegment, "success")) {
                entry.getValue().behaviour.onSuccess(redirectUri);
            } else if (n_2.a(lastPathSegment, "cancel")) {
                entry.getValue().behaviour.onCancel(redirectUri);
            } else if (lastPathSegment == null) {
                entry.getValue().behaviour.onCancel(null);
            }

            if (entry.getValue().result == null) {
                entry.getValue().behaviour.onCancel(null);
            }
        }
        // The registry is emptied after the loop, so each callback is resolved on one resume only.
        CallbackRegistry.callbacks.clear();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
