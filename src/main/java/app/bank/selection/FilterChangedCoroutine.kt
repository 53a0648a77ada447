/*
 * Runs the view model's repository filter with the given text and posts each resulting bank list,
 * mapped to BankItem values, to bankItems.
 */
package app.bank.selection

import app.bank.data.BankEntity
import app.bank.data.FilterRequest
import app.payment.form.BankItem
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

class FilterChangedCoroutine(
    private val viewModel: BankSelectionViewModel,
    private val filter: String
) {

    @InternalCoroutinesApi
    suspend fun onFilterChanged() {
        viewModel.repository
            .filter(FilterRequest(filter))
            .collect(FilterResultCollector(viewModel))
    }

    class FilterResultCollector(
        private val viewModel: BankSelectionViewModel
    ) : FlowCollector<List<BankEntity>> {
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
