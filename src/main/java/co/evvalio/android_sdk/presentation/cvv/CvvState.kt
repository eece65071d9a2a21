/*
 * Holds the CVV screen's state as an immutable value: card details, the entered CVV and whether it
 * is valid, a loading count, completion and deletion flags, and an optional card to delete.
 */
package co.evvalio.android_sdk.presentation.cvv

import co.evvalio.android_sdk.domain.currency.AmountDo
import co.evvalio.android_sdk.domain.currency.Currency

/**
 * State for CVV screen
 */
data class CvvState(
    val cardId: String,
    val cardNumber: String,
    val expiryDate: String,
    val cardType: String,
    val amount: AmountDo,
    val merchantId: String = "",
    val cvv: String = "",
    val isValidCvv: Boolean = false,
    val loadingCount: Int = 0,
    val isPaymentComplete: Boolean = false,
    val isCardDeleted: Boolean = false,
    val cardToDelete: CardToDeleteState? = null
) {
    /**
     * Holds the id and number of a card to delete; cardToDelete defaults to null.
     */
    data class CardToDeleteState(
        val id: String,
        val cardNumber: String
    )

    companion object {
        /**
         * Empty card fields and an AmountDo built from an empty string in USD; all other fields
         * keep their constructor defaults: empty CVV, zero loading count, flags false, no card to
         * delete.
         */
        val Initial = CvvState(
            cardId = "",
            cardNumber = "",
            expiryDate = "",
            cardType = "",
            amount = AmountDo(
                "",
                Currency.from("USD")
            )
        )
    }
}
