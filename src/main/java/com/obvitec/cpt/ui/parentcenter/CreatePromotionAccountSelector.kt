/*
 * Shows a row holding the selected account id, and when the row is tapped it drops a popup list of
 * accounts beneath it. Picking an entry updates the row, closes the popup and passes the account
 * to the caller. The agents list, the selected account, the current popup and the expanded flag
 * are shared state, and the caret rotation is kept in step with that flag. Call bindClickListener
 * once to make the row react; updateAgents supplies the data and refreshes a list that is already
 * open, and hidePopup lets the host close the list.
 */
package com.obvitec.cpt.ui.parentcenter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvitec.cpt.R
import com.obvitec.cpt.entity.AccountEntity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * All three views are looked up in root when the object is built, so root must already contain
 * those ids.
 */
internal class CreatePromotionAccountSelector(
    root: View,
    private val onAccountSelected: (AccountEntity) -> Unit
) {
    private val row: View = root.findViewById(R.id.row_create_promotion_account)
    private val accountText: TextView = root.findViewById(R.id.tv_create_promotion_account)
    private val caretIcon: ImageView = root.findViewById(R.id.iv_create_promotion_account_caret)

    private var agents: List<AccountEntity> = emptyList()
    private var selectedAccount: AccountEntity? = null
    private var popupWindow: PopupWindow? = null
    /**
     * This only becomes true once the deferred show in createPopup actually runs, and every
     * dismissal path sets it back to false.
     */
    private var expanded = false

    private val adapter = AccountAdapter { account -> selectAccount(account) }

    /**
     * An empty list closes any open popup, and togglePopup then refuses to reopen it, so the
     * selector stays closed until agents arrive.
     */
    fun updateAgents(agents: List<AccountEntity>, selectedAccount: AccountEntity?) {
        this.agents = agents
        this.selectedAccount = selectedAccount
        updateSelectedText()

        if (agents.isEmpty()) {
            dismissPopup()
            return
        }
        // A closed popup needs no refresh, because createPopup loads the adapter from the current
        // agents each time it opens.
        if (expanded) {
            refreshAdapter()
        }
    }

    fun hidePopup() {
        dismissPopup()
    }

    fun bindClickListener() {
        row.setOnClickListener {
            togglePopup()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The state and label are updated and the popup is closed before the callback runs, so the
     * caller sees the selector already settled.
     */
    private fun selectAccount(account: AccountEntity) {
        selectedAccount = account
        updateSelectedText()
        dismissPopup()
        onAccountSelected(account)
    }

    private fun togglePopup() {
        if (agents.isEmpty()) return
        if (expanded) {
            dismissPopup()
            return
        }
        createPopup()
    }

    /**
     * Any previous popup is dismissed first, so at most one window is held in popupWindow.
     */
    private fun createPopup() {
        dismissPopup()
        val context = row.context
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.cpt_popup_create_promotion_account_list, null)
        val rv = contentView.findViewById<RecyclerView>(R.id.rv_create_promotion_account_list)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        adapter.updateItems(agents, selectedAccount?.id ?: "")

        // The row may not be measured yet and have width 0, so the width is forced to at least 1
        // here and set again to the real width just before showing.
        popupWindow = PopupWindow(
            contentView,
            row.width.coerceAtLeast(1),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This listener resets the flag and caret when the popup closes on its own, for
            // example after a touch outside.
            setOnDismissListener {
                expanded = false
                caretIcon.rotation = 0f
            }
        }

        // Showing is deferred until the row has been laid out. If dismissPopup cleared the window
        // first, or the row is no longer visible, nothing is shown and expanded stays false.
        row.post {
            val window = popupWindow ?: return@post
            if (!row.isShown) return@post
            window.width = row.width
            window.showAsDropDown(row, 0, 0, Gravity.START)
            expanded = true
            caretIcon.rotation = 180f
        }
    }

    /**
     * Clearing the field after dismiss makes later calls a no-op and lets the pending post in
     * createPopup detect the cancellation.
     */
    private fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
        expanded = false
        caretIcon.rotation = 0f
    }

    private fun refreshAdapter() {
        adapter.updateItems(agents, selectedAccount?.id ?: "")
        popupWindow?.contentView?.requestLayout()
    }

    private fun updateSelectedText() {
        // Surrounding spaces are trimmed, so " A12 " shows "A12"; a null or blank id sets the text
        // to null, which leaves the label empty.
        accountText.text = selectedAccount?.id?.trim().orEmpty().ifEmpty { null }
    }

    private class AccountAdapter(
        private val onItemClick: (AccountEntity) -> Unit
    ) : RecyclerView.Adapter<AccountAdapter.VH>() {

        private val items = mutableListOf<AccountEntity>()

        /**
         * The whole list is replaced and every row is rebound.
         */
        fun updateItems(agents: List<AccountEntity>, selectedId: String) {
            items.clear()
            items.addAll(agents)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cpt_item_create_promotion_account_option, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.bind(items[position], onItemClick)
        }

        override fun getItemCount(): Int = items.size

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val titleView: TextView = itemView.findViewById(R.id.tv_create_promotion_account_option)

            fun bind(account: AccountEntity, onClick: (AccountEntity) -> Unit) {
                // A null id shows as an empty row title.
                titleView.text = account.id ?: ""
                itemView.setOnClickListener {
                    onClick(account)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }
}
