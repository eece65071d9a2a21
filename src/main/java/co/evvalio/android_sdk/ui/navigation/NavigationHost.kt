package co.evvalio.android_sdk.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.navigation.impl.Screen
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.cvv.CvvScreen
import co.evvalio.android_sdk.ui.instant_bank_transfer.InstantBankTransferScreen
import co.evvalio.android_sdk.ui.pay_by_card.PayByCardScreen
import co.evvalio.android_sdk.ui.payment_method.PaymentMethodScreen
import co.evvalio.android_sdk.ui.three_ds.mock.MockThreeDSScreen
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

const val TRANSITION_ANIMATION_MILLIS = 300

/**
 * Hosts the payment flow, starting on the payment-method screen; each screen's finish or
 * completion callback is routed to onCloseRequest, so completing any screen closes the whole host.
 */
@Composable
public fun NavigationHost(
    modifier: Modifier = Modifier,
    onCloseRequest: () -> Unit,
) {
    // rememberNavController keeps one controller across recompositions; the callbacks below, the
    // NavHost and the CVV screen's delete handler all act on this same instance.
    val controller = rememberNavController()
    // Hands the controller's navigate and navigateUp to NavController as callbacks; the
    // popBackStack parameter is wired to navigateUp, not to popBackStack.
    NavController(
        navigateTo = controller::navigate,
        popBackStack = controller::navigateUp,
    )
    LaunchController()

    // Forward navigation slides both screens left, and popping slides them right, so going back
    // visually reverses the forward move; all four use the same duration.
    NavHost(
        navController = controller,
        startDestination = Screen.PaymentMethod,
        modifier = modifier,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(TRANSITION_ANIMATION_MILLIS),
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(TRANSITION_ANIMATION_MILLIS),
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(TRANSITION_ANIMATION_MILLIS),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(TRANSITION_ANIMATION_MILLIS),
            )
        },
    ) {
        // Both of the screen's first two callback parameters are filled positionally with
        // onCloseRequest.
        composable<Screen.PaymentMethod> {
            PaymentMethodScreen(
                onCloseRequest,
                onCloseRequest,
            )
        }
        composable<Screen.InstantBankTransfer> {
            InstantBankTransferScreen(
                onTransactionFinished = onCloseRequest,
            )
        }
        // The typeMap makes the library carry this route's Currency argument through navType, as
        // URI-encoded JSON; toRoute below relies on the same mapping to rebuild it.
        composable<Screen.PayByCard>(
            typeMap = mapOf(typeOf<Currency>() to navType<Currency>()),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<Screen.PayByCard>()
            PayByCardScreen(
                amount = args.amount,
                currency = args.currency,
                merchantId = args.merchantId,
                onPaymentComplete = onCloseRequest,
            )
        }
        // Same pattern as PayByCard, with MockThreeDSParams as the JSON-encoded argument.
        composable<Screen.MockThreeDSScreen>(
            typeMap = mapOf(typeOf<MockThreeDSParams>() to navType<MockThreeDSParams>()),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<Screen.MockThreeDSScreen>()
            MockThreeDSScreen(
                mockThreeDSParams = args.mockThreeDSParams,
                onPaymentComplete = onCloseRequest,
            )
        }
        // Deleting a card pops only this entry and returns to the previous screen, while
        // completing a payment closes the whole host.
        composable<Screen.CVV>(
            typeMap = mapOf(typeOf<Currency>() to navType<Currency>()),
        ) { backStackEntry ->
            val args = backStackEntry.toRoute<Screen.CVV>()
            CvvScreen(
                cardId = args.cardId,
                cardNumber = args.cardNumber,
                expiryDate = args.expiryDate,
                cardType = args.cardType,
                amount = args.amount,
                currency = args.currency,
                merchantId = args.merchantId,
                onPaymentComplete = onCloseRequest,
                onCardDeleted = { controller.popBackStack() },
            )
        }
    }
}

// Navigation argument type that stores a serializable value as URI-encoded JSON.
private inline fun <reified T : Any> navType(): NavType<T> =
    object : NavType<T>(isNullableAllowed = false) {
        private val json = Json

        // The type's JVM class name; for example, a class co.x.Foo gets the name "co.x.Foo".
        override val name: String = T::class.java.name

        // A missing key gives null instead of throwing; a present value is decoded exactly as it
        // would be from a route string.
        override fun get(bundle: Bundle, key: String): T? =
            bundle.getString(key)?.let { parseValue(it) }

        // Route values arrive URI-encoded, so they are decoded before JSON parsing; text that is
        // not valid JSON for T makes decodeFromString throw.
        override fun parseValue(value: String): T =
            json.decodeFromString(serializer<T>(), Uri.decode(value)!!)

        // Stores the encoded form, so get can pass it unchanged to parseValue, which undoes both
        // steps.
        override fun put(bundle: Bundle, key: String, value: T) {
            bundle.putString(key, serializeAsValue(value))
        }

        // Encoding keeps JSON braces, quotes and colons from breaking the route string; for
        // example, {"a":"x y"} becomes %7B%22a%22%3A%22x%20y%22%7D.
        override fun serializeAsValue(value: T): String =
            Uri.encode(json.encodeToString(serializer<T>(), value))
    }
