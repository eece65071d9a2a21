package app.core

import com.braze.BrazeUser

/**
 * Sets the user's first name while holding the lock on the user's attribute store.
 */
internal class SetFirstNameLambda(private val user: BrazeUser, private val firstName: String) {
    fun run() {
        val attributeStore = user.a
        // Locks the store object, serializing with any code synchronized on it.
        synchronized(attributeStore) {
            attributeStore.setAttribute("first_name", firstName)
        }
    }
}
