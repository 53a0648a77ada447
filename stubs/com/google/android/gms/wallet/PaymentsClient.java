package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.wallet.WalletStandIn;

/**
 * Stand-in for Google Play services' PaymentsClient: asks the stand-in device (standin.wallet.WalletStandIn)
 * whether Google Pay can pay what a request allows, and what the payment sheet returns for a request.
 */
public class PaymentsClient {

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(WalletStandIn.isReadyToPay(request.toJson()));
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        try {
            return Tasks.forResult(new PaymentData(WalletStandIn.loadPaymentData(request.toJson(), environment)));
        } catch (ApiException failure) {
            return Tasks.forException(failure);
        }
    }
}
