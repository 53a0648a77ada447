/*
 * Fetches the bank list for the session's payment method and region from the view model's
 * repository, then posts it to bankItems as BankItem values. A loading flag is posted as true when
 * collection starts. The loadCompleted signal is posted once the flow ends.
 */
package app.bank.selection

import app.checkout.session.CheckoutSession
import app.bank.data.BankEntity
import app.bank.data.BankRequest
import app.payment.form.BankItem
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BankLoadDataCoroutine(
    private val viewModel: BankSelectionViewModel,
    private val session: CheckoutSession
) {

    @InternalCoroutinesApi
    suspend fun loadData() {
        viewModel.repository
            .load(
                BankRequest(
                    session.paymentMethod.id.orEmpty(),
                    session.paymentMethod.type,
                    session.settings().config.options.region
                )
            )
            .onStart { viewModel.loading.postValue(true) }
            .catch { viewModel.loading.postValue(false) }
            .onCompletion { viewModel.loadCompleted.postValue(Unit) }
            .collect(BankItemCollector(viewModel))
    }

    class BankItemCollector(
        private val viewModel: BankSelectionViewModel
    ) : FlowCollector<List<BankEntity>> {
        /**
         * Each emission posts a newly mapped list, and an empty result posts an empty list.
         */
        override suspend fun emit(value: List<BankEntity>) {
            viewModel.bankItems.postValue(
                value.map {
                    BankItem(
                        it.id,
                        it.name,
                        it.logoUrl
                    )
                }
            )
        }
    }
}
