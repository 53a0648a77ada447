/*
 * Runs a checkout flow inside an activity. onCreate decodes a PrimerConfig from the "config"
 * intent extra, builds and stores the dependency container, starts coroutines on two view models
 * and wires observers to their LiveData. Sheet actions from those models reach handleSheetAction,
 * which pushes fragments, starts callback or redirect flows, hands off to launchers or submits
 * off-session tokenization. Outcomes return through onActivityResult and, for callback flows,
 * through CallbackRegistry entries resolved in onResume. onResume and the push methods need the
 * config, and when UI is shown the sheet, which only a completed onCreate sets;
 * finishWithExitReason ends the activity once.
 */
package io.primer.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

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
import app.checkout.session.CheckoutSession;
import checkout.sdk.core.payment.async.OffSessionMethod;
import app.payment.lansarel.PaymentContext;
import app.payment.googlepay.PaymentMethodDescriptor;
import app.payment.googlepay.PaymentMethodLauncher;
import checkout.sdk.core.payment.redirect.RedirectPaymentMethod;
import app.checkout.cardform.CardFormFragment;
import app.checkout.cardform.CheckoutBottomSheet;
import app.tokenization.LansarelRequestResultCoroutine;
import app.tokenization.CheckoutViewModel;
import checkout.sdk.core.viewmodel.ConfigCoroutine;
import checkout.sdk.core.viewmodel.SessionCoroutine;
import checkout.sdk.core.viewmodel.TokenizationCoroutine;
import app.tokenization.TokenizationViewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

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

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;

import org.json.JSONObject;

public final class CheckoutSheetActivity extends AppCompatActivity implements DismissListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the CheckoutViewModel, resolved by CheckoutSheetActivity$stateModel$1 and read here
     * only through getStateModel.
     */
    public final Lazy stateModelDelegate;

    /**
     * Holds the TokenizationViewModel, resolved by CheckoutSheetActivity$sessionModel$1 and read
     * here only through getSessionModel.
     */
    public final Lazy sessionModelDelegate;

    /**
     * Observers are built once per activity so onCreate registers these same instances;
     * resultObserver is registered twice, on resultLiveData and on successEvents, so both streams
     * share one handler.
     */
    public final Observer<ViewStatus> viewStatusObserver;

    public final Observer<AnalyticsEvent> eventObserver;

    public final Observer<SheetResult> resultObserver;

    public final Observer<JSONObject> jsonObserver;

    public final Observer<JSONObject> sessionObserver;

    public final Observer<String> stringObserver;

    public final Observer<String> dismissObserver;

    public final Observer<Unit> closeObserver;

    public final Observer<PaymentMethodState> paymentMethodObserver;

    public final Observer<BasePaymentMethod> sheetActionObserver;

    /**
     * The owner and factory lambdas are only constructed here, not invoked, since they would read
     * the activity's ViewModelStore, which is unavailable before the activity is attached.
     * LazyThreadSafetyMode.NONE is requested, which in Kotlin means no locking, so the two getters
     * are meant to be called from one thread.
     */
    public CheckoutSheetActivity() {
        CheckoutSheetActivity$stateModel$2 stateModelOwner = new CheckoutSheetActivity$stateModel$2(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.stateModelDelegate = CoroutineUtilsKt.lazyInit(mode, new CheckoutSheetActivity$stateModel$1(this, null, stateModelOwner, null));
        CheckoutSheetActivity$sessionModel$2 sessionModelOwner = new CheckoutSheetActivity$sessionModel$2(this);
        this.sessionModelDelegate = CoroutineUtilsKt.lazyInit(mode, new CheckoutSheetActivity$sessionModel$1(this, null, sessionModelOwner, null));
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

    /**
     * The activity's own analytics subscription, made in onCreate and disposed then cleared in
     * onDestroy; it is separate from the subscription onCreate stores on the state model.
     */
    public AnalyticsTracker.EventSubscription eventSubscription;
    /**
     * Set by the first finishWithExitReason call so later calls do nothing.
     */
    public boolean exitReported;
    /** What the host gets back (token, result, error, session); its code follows the exit reason. */
    public final Intent resultData = new Intent();
    /**
     * Assigned only in onCreate after the extra decodes; until then every read in this class
     * throws an uninitialised-property exception.
     */
    public PrimerConfig config;
    /**
     * The bottom sheet dialog whose child fragment manager hosts every pushed fragment; created in
     * onCreate.
     */
    public CheckoutBottomSheet sheet;
    public boolean isInitialized;

    /**
     * The first call resolves the view model through the delegate; in onCreate that happens after
     * super.onCreate and after KoinHolder.koin is assigned.
     */
    public final CheckoutViewModel getStateModel() {
        return (CheckoutViewModel) this.stateModelDelegate.getValue();
    }

    public final TokenizationViewModel getSessionModel() {
        return (TokenizationViewModel) this.sessionModelDelegate.getValue();
    }

    @Override
    public Koin getKoin() {
        return CoroutineUtilsKt.koinOf(this);
    }

    /**
     * Ends checkout at most once: the first call stops the CHECKOUT_DURATION timer started in
     * onCreate, tracks an ExitEvent, sets the result and finishes. The code is RESULT_OK only for
     * CHECKOUT_COMPLETE; ERROR or DISMISSED_BY_USER give RESULT_CANCELED. A later call, say a
     * dismissal after completion, is ignored and cannot overwrite the first result.
     */
    public final void finishWithExitReason(CheckoutExitReason reason) {
        if (!this.exitReported) {
            this.getStateModel().dispatch(new TimerAction(
                    TimerId.CHECKOUT_DURATION,
                    TimerType.END

            ));
            // Set before tracking and finishing, so a call that re-enters from those steps already
            // sees the flag.
            this.exitReported = true;
            AnalyticsTracker.track(new AnalyticsEvent.ExitEvent(new ExitReasonPayload(reason)));
            // resultData goes out as it stands at this moment; anything meant for the host must be
            // put on it before this call.
            this.setResult(reason == CheckoutExitReason.CHECKOUT_COMPLETE ? RESULT_OK : RESULT_CANCELED, resultData);
            this.finish();
        }
    }

    /**
     * Puts an already-built fragment into the sheet's checkout_sheet_content container, replacing
     * what is there. With showUI false it does nothing; config must be set, and sheet too when UI
     * is shown, or it throws.
     */
    public final void pushSheetFragment(Fragment fragment, boolean addToBackStack) {
        // Wrapping the fragment lets this path match pushSheetFragmentAction, which builds its
        // fragment from a factory.
        Function0 fragmentFactory = new SheetFragmentFactory(fragment);
        PrimerConfig localConfig = this.config;
        if (localConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // Without UI the sheet is never shown, so no fragment transaction is made.
        if (localConfig.settings.options.showUI) {
            Fragment sheet = this.sheet;
            if (sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sheet");
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(sheet, "parent");
                Intrinsics.checkNotNullParameter(fragmentFactory, "factory");
                Fragment fragment1 = (Fragment) fragmentFactory.invoke();
                FragmentManager childFragmentManager = sheet.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                // With the back stack entry, Back restores the previous content; without it the
                // replaced fragment is removed for good.
                if (addToBackStack) {
                    transaction.addToBackStack(null);
                }
                transaction.replace(R.id.checkout_sheet_content, fragment1, null);
                // commit runs the transaction later on the main thread, and committing after the
                // activity has saved its state throws IllegalStateException.
                transaction.commit();
            }
        }
    }

    /**
     * Same replacement as pushSheetFragment, but the fragment comes from action.factory and the
     * back stack choice from action.addToBackStack; without UI the factory is never invoked.
     */
    public final void pushSheetFragmentAction(PushFragmentAction action) {
        PrimerConfig localConfig = this.config;
        if (localConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        if (localConfig.settings.options.showUI) {
            Fragment sheet = this.sheet;
            if (sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sheet");
                throw null;
            } else {
                Intrinsics.checkNotNullParameter(sheet, "parent");
                Intrinsics.checkNotNullParameter(action, "action");
                Fragment fragment = (Fragment) action.factory.invoke();
                boolean addToBackStack = action.addToBackStack;
                FragmentManager childFragmentManager = sheet.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                if (addToBackStack) {
                    transaction.addToBackStack(null);
                }
                transaction.replace(R.id.checkout_sheet_content, fragment, null);
                transaction.commit();
            }
        }
    }

    /**
     * Routes a sheet action by runtime type, checked in this order: fragment push, callback flow,
     * redirect flow, launcher, off-session method. An action matching none is ignored, and one
     * matching several takes the first matching branch.
     */
    public final void handleSheetAction(BasePaymentMethod action) {
        if (action instanceof PushFragmentAction) {
            this.pushSheetFragmentAction((PushFragmentAction) action);
        } else if (action instanceof CallbackBehaviour) {
            // Callback flow: the session model is attached and prepare runs first, and the
            // callback is put in CallbackRegistry before start, so the entry exists when onResume
            // later resolves it.
            CallbackBehaviour callbackBehaviour = (CallbackBehaviour) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            Intrinsics.checkNotNullParameter(sessionModel, "viewModel");
            callbackBehaviour.viewModel = sessionModel;
            callbackBehaviour.prepare();
            Intrinsics.checkNotNullParameter(callbackBehaviour, "behaviour");
            String id = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
            StringBuilder sb2 = new StringBuilder();
            String str = CallbackRegistry.scheme;
            // CallbackRegistry.scheme must be set before any callback flow; unset, this throws
            // before the callback is registered or started.
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scheme");
                throw null;
            } else {
                sb2.append(str);
                sb2.append("://");
                sb2.append(id);
                sb2.append("/cancel");
                String cancelUrl = sb2.toString();
                StringBuilder sb4 = new StringBuilder();
                String str2 = CallbackRegistry.scheme;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scheme");
                    throw null;
                } else {
                    sb4.append(str2);
                    sb4.append("://");
                    sb4.append(id);
                    sb4.append("/success");
                    String successUrl = sb4.toString();
                    CallbackRegistry.Callback callback = new CallbackRegistry.Callback(id, cancelUrl, successUrl, callbackBehaviour, null, 16);
                    // Stored under the same id; onResume walks every entry and then clears the
                    // map.
                    CallbackRegistry.callbacks.put(id, callback);
                    callbackBehaviour.start(callback.cancelUrl, callback.successUrl);
                }
            }
        } else if (action instanceof RedirectBehaviour) {
            RedirectBehaviour redirectBehaviour = (RedirectBehaviour) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            Intrinsics.checkNotNullParameter(sessionModel, "viewModel");
            redirectBehaviour.init(sessionModel);
            String id = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
            StringBuilder sb6 = new StringBuilder();
            sb6.append(this.getPackageName());
            sb6.append(".primer://");
            sb6.append(id);
            sb6.append("/success");
            redirectBehaviour.start(sessionModel, sb6.toString());
        } else if (action instanceof PaymentMethodLauncher) {
            PaymentMethodLauncher launcher = (PaymentMethodLauncher) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            launcher.launch(this, sessionModel);
        } else if (action instanceof OffSessionMethod) {
            // Off-session flow: tokenization starts on the method state first, then request params
            // and sessionInfo entries are added, and submit runs last so it sees all of them.
            OffSessionMethod asyncMethod = (OffSessionMethod) action;
            final TokenizationViewModel sessionModel = this.getSessionModel();
            Intrinsics.checkNotNullParameter(sessionModel, "tokenizationViewModel");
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
            // toLanguageTag gives a BCP 47 tag, e.g. a UK English locale yields "en-GB".
            String languageTag = state3.getLocalConfig().settings.options.locale.toLanguageTag();
            Intrinsics.checkNotNullExpressionValue(languageTag, "asyncMethod.localConfig.\u2026ns.locale.toLanguageTag()");
            state3.addInfo("sessionInfo", "locale", languageTag);
            asyncMethod.asyncMethod.addInfo(
                    "sessionInfo", "platform", "ANDROID"
            );
            PaymentMethodState state4 = asyncMethod.asyncMethod;
            String str = sessionModel.redirectUrl.getValue();
            // A missing redirect URL becomes an empty string, so the redirectionUrl entry is
            // always added.
            String s = "";
            if (str != null) {
                s = str;
            }
            state4.addInfo("sessionInfo", "redirectionUrl", s);
            sessionModel.submit();
        }
    }

    /**
     * Handles results from launched flows. A cancel exits as DISMISSED_BY_USER and 1234 exits as
     * ERROR. Other result codes, and request codes not listed here, change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The try/catch lets checked exceptions such as JSONException from the Google Pay parsing
        // escape unchanged through sneakyThrow, since this override cannot declare them.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 1000:
                case 1001:
                    if (resultCode == RESULT_OK) {
                        final PaymentMethodState state = this.getStateModel().selectedPaymentMethod.getValue();
                        // String.valueOf turns a missing intent or URI into the text "null", so
                        // this is never null; Uri.parse("null") has no token parameter, which
                        // sends a redirect method down the completion path.
                        String parsedRedirectUrl =
                                String.valueOf((data != null ? data.getData() : null));
                        TokenizationViewModel viewModel = this.getSessionModel();
                        if (state instanceof RedirectPaymentMethod) {
                            RedirectPaymentMethod redirectMethod = (RedirectPaymentMethod) state;
                            Uri result = Uri.parse(parsedRedirectUrl);
                            String token = result.getQueryParameter("token");
                            if (redirectMethod == null ||
                                    redirectMethod.remoteConfig.getId() == null ||
                                    token == null) {
                                viewModel.completion.postValue(Unit.INSTANCE);
                            } else {
                                viewModel.submitToken(redirectMethod.remoteConfig.getId(), token, redirectMethod);
                            }
                        } else {
                            // PaymentContext result: the raw URL string is handed to
                            // LansarelRequestResultCoroutine in the session model's scope; any
                            // other selected state takes no step on an OK result.
                            if (state instanceof PaymentContext) {
                                PaymentContext paymentContextState = (PaymentContext) state;
                                CoroutineUtilsKt.launchIn(
                                        ViewModelKt.getViewModelScope(viewModel), null, null, new LansarelRequestResultCoroutine(parsedRedirectUrl, viewModel, paymentContextState, null), 3, null
                                );
                            }
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        this.finishWithExitReason(CheckoutExitReason.DISMISSED_BY_USER);
                    } else if (resultCode == 1234) {
                        this.finishWithExitReason(CheckoutExitReason.ERROR);
                    }
                    break;
                case CardFormFragment.requestCode:
                    if (resultCode == RESULT_CANCELED) {
                        this.finishWithExitReason(CheckoutExitReason.DISMISSED_BY_USER);
                    } else if (resultCode == 1234) {
                        this.finishWithExitReason(CheckoutExitReason.ERROR);
                    }
                    break;
                // Request 1100 carries Google Pay PaymentData: its token is read from
                // paymentMethodData.tokenizationData.token and submitted only when the selected
                // method is a PaymentMethodDescriptor whose options give a merchant id; otherwise
                // the OK result takes no step. Only RESULT_CANCELED exits for this request code.
                case 1100:
                    if (resultCode == RESULT_OK) {
                        final PaymentMethodState value = this.getStateModel().selectedPaymentMethod.getValue();
                        PaymentMethodDescriptor state = value instanceof PaymentMethodDescriptor
                                ? ((PaymentMethodDescriptor) value) : null;
                        if (data != null) {
                            PaymentData paymentData = PaymentData.getFromIntent(data);
                            TokenizationViewModel viewModel = this.getSessionModel();

                            String paymentDataString = paymentData != null ? paymentData.toJson() : null;
                            if (paymentDataString != null) {
                                // getJSONObject and getString throw JSONException when a key is
                                // absent; that exception leaves through the catch below.
                                String token = new JSONObject(paymentDataString).getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");
                                String merchantId = null;
                                if (state != null) {
                                    PaymentMethodRemoteConfigOptions options = state.remoteConfig.getOptions();
                                    if (options != null) {
                                        merchantId = options.getMerchantId();
                                    }
                                }
                                // A non-null merchantId implies state was non-null, so state is
                                // dereferenced only inside this branch.
                                if (merchantId != null) {
                                    Intrinsics.checkNotNullExpressionValue(token, "token");

                                    byte[] bytes = token.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                                    // The token is Base64-encoded from its UTF-8 bytes with
                                    // NO_WRAP so no line breaks are inserted; for example the
                                    // token "ab" becomes "YWI=".
                                    String base64Token = Base64.encodeToString(bytes, Base64.NO_WRAP);
                                    state.putParam("merchantId", merchantId);
                                    Intrinsics.checkNotNullExpressionValue(base64Token, "base64Token");
                                    state.putParam("encryptedPayload", base64Token);
                                    state.putParam("flow", "GATEWAY");
                                    viewModel.submit();
                                }
                            }
                        }
                    } else if (resultCode == RESULT_CANCELED) {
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

        // The config arrives as JSON text in the "config" extra. Without it onCreate returns right
        // after super.onCreate, so config stays unset, nothing is observed or shown, and onResume
        // then throws.
        String configString = this.getIntent().getStringExtra("config");
        PrimerConfig localConfig = configString == null ? null : JsonHolder.json.decodeFromString(PrimerConfig.Companion.serializer(), configString);
        if (localConfig == null) {
            return;
        }
        // Without UI, FLAG_NOT_TOUCHABLE keeps the window from receiving touches and
        // FLAG_NOT_TOUCH_MODAL lets touches outside it pass to windows behind, so the invisible
        // activity does not block the screen under it.
        if (!localConfig.settings.options.showUI) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }

        this.config = localConfig;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The container is built and stored in KoinHolder.koin before the first getStateModel call
        // below, so the view model lookups that follow run after it is in place.
        AppModule appModule = new AppModule(applicationContext, localConfig);
        // Set up the root scope of the dependency container before loading the module
        KoinApplication koinApplication = KoinApplication.init();
        appModule.invoke(koinApplication);
        KoinHolder.koin = koinApplication;
        CheckoutViewModel stateModel = this.getStateModel();
        // ConfigCoroutine is launched first, then the CHECKOUT_DURATION timer starts, then
        // SessionCoroutine; the timer is ended by finishWithExitReason.
        CoroutineUtilsKt.launchIn(ViewModelKt.getViewModelScope(stateModel), null, null, new ConfigCoroutine(stateModel, null), 3, null);
        this.getStateModel().dispatch(new TimerAction(
                TimerId.CHECKOUT_DURATION,
                TimerType.START
        ));

        CoroutineUtilsKt.launchIn(ViewModelKt.getViewModelScope(stateModel), null, null, new SessionCoroutine(stateModel, null), 3, null);

        // This subscription is stored on the state model, not in this.eventSubscription, so
        // onDestroy does not dispose it.
        stateModel.eventSubscription = AnalyticsTracker.subscribe(stateModel);
        // The sheet exists from here on, before any observer is registered, so pushes and the show
        // call below find it set.
        this.sheet = new CheckoutBottomSheet();

        // Observing with this activity as lifecycle owner delivers values only while it is at
        // least started and removes the observers when it is destroyed.
        getStateModel().viewStatus.observe(this, viewStatusObserver);
        getStateModel().selectedPaymentMethod.observe(this, paymentMethodObserver);
        getStateModel().sheetAction.observe(this, sheetActionObserver);
        getStateModel().events.observe(this, eventObserver);

        TokenizationViewModel session = getSessionModel();
        CoroutineUtilsKt.launchIn(ViewModelKt.getViewModelScope(session), null, null, new TokenizationCoroutine(session, null), 3, null);

        // PaymentEventObserver is created per call and bound to this activity, while
        // NavigationObserver and CompletionObserver are shared INSTANCE objects that take no
        // activity.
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
        final class EventForwarder extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p) {
                final AnalyticsEvent it = (AnalyticsEvent) p;

                Intrinsics.checkNotNullParameter(it, "it");
                // Only these seven event types are posted; any other event is dropped, and Unit is
                // returned either way.
                if (it instanceof AnalyticsEvent.IntentReadyEvent ||
                        it instanceof AnalyticsEvent.TokenReadyEvent ||
                        it instanceof AnalyticsEvent.SdkEvent ||
                        it instanceof AnalyticsEvent.ExitReasonEvent ||
                        it instanceof AnalyticsEvent.PaymentEvent ||
                        it instanceof AnalyticsEvent.LoadEvent ||
                        it instanceof AnalyticsEvent.ClickEvent) {
                    final CheckoutViewModel stateModel = getStateModel();
                    Intrinsics.checkNotNullParameter(it, "event");
                    // postValue hands the event to the main thread and may be called from any
                    // thread; if several are posted before delivery, observers see only the last.
                    stateModel.analyticsEvents.postValue(it);
                }
                return Unit.INSTANCE;
            }

            public EventForwarder() {
                super(1);
            }
        }
        EventForwarder forwarder = new EventForwarder();
        Intrinsics.checkNotNullParameter(forwarder, "l");
        // Kept in this.eventSubscription so onDestroy can dispose it.
        this.eventSubscription = AnalyticsTracker.subscribe(new EventHandler(forwarder));
        // The sheet is shown only with UI; without it everything above still runs but nothing is
        // displayed.
        if (localConfig.settings.options.showUI) {
            DialogFragment sheetDialog = this.sheet;
            if (sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sheet");
                throw null;
            }
            sheetDialog.show(getSupportFragmentManager(), this.sheet.getTag());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the activity's own analytics subscription and nulls the field, so a repeated
        // call does nothing; the state model's subscription is left alone.
        AnalyticsTracker.EventSubscription subscription = this.eventSubscription;
        if (subscription != null) {
            subscription.dispose(false);
        }
        this.eventSubscription = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        PrimerConfig localConfig = this.config;
        if (localConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // In standalone mode, when the selected method's type matches the KLARNA/LANSAREL set, this
        // returns before the loop. Registered callbacks are then neither resolved nor cleared on
        // this resume.
        if (localConfig.settings.options.isStandalonePaymentMethod) {
            // Only KLARNA and LANSAREL match; with no selected method or no remote config the type
            // stays null, nothing matches, and the loop runs.
            Set<PaymentMethodType> activityResultTypes = ArraysKt.toSet(new PaymentMethodType[]{PaymentMethodType.KLARNA, PaymentMethodType.LANSAREL});
            PaymentMethodState selectedMethod = this.getStateModel().selectedPaymentMethod.getValue();
            PaymentMethodType type = null;
            if (selectedMethod != null) {
                PaymentMethodRemoteConfig remoteConfig = selectedMethod.remoteConfig;
                if (remoteConfig != null) {
                    type = remoteConfig.getType();
                }
            }
            if (CollectionsKt.contains(activityResultTypes, type))
                return;
        }

        for (Map.Entry<String, CallbackRegistry.Callback> entry : CallbackRegistry.callbacks.entrySet()) {
            Uri redirectUri = entry.getValue().result;

            List<String> pathSegments;
            String lastPathSegment = (redirectUri != null && (pathSegments = redirectUri.getPathSegments()) != null) ? CollectionsKt.lastOrNull(pathSegments) : null;
            if (Intrinsics.areEqual(lastPathSegment, "success")) {
                entry.getValue().behaviour.onSuccess(redirectUri);
            } else if (Intrinsics.areEqual(lastPathSegment, "cancel")) {
                entry.getValue().behaviour.onCancel(redirectUri);
            } else if (lastPathSegment == null) {
                entry.getValue().behaviour.onCancel(null);
            }
        }
        // Every entry is removed after the walk, so each callback is resolved on one resume only,
        // and one whose flow has not yet returned is dropped.
        CallbackRegistry.callbacks.clear();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
