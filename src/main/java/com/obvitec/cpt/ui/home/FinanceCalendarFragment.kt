/*
 * Shows one day's list of calendar events from a server, for a date the user picks, narrowed by
 * importance and region-code filters. initView registers with EventBus, binds the views and sets
 * today's date, and initData then runs the first fetch. A new date, a filter event, a login event
 * or an account event each run getCalendarData. That call reloads the country list and posts a
 * CalendarListApi request covering the whole selected day. The response replaces the adapter's
 * rows and may scroll to the first upcoming event, while the inner adapter renders each row and
 * marks where past events end.
 */
package com.obvitec.cpt.ui.home

import android.app.DatePickerDialog
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.obvitec.cpt.R
import com.obvitec.cpt.app.AppFragment
import com.obvitec.cpt.entity.CalendarDataEntity
import com.obvitec.cpt.entity.CountryEntity
import com.obvitec.cpt.event.CalendarFiltterEvent
import com.obvitec.cpt.event.CurrentAccountEvent
import com.obvitec.cpt.event.LoginEvent
import com.obvitec.cpt.http.cptapi.CalendarListApi
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.activity.MainActivity
import com.obvitec.cpt.util.BigDecimalUtils
import com.obvitec.cpt.util.ConfigUtil
import com.obvitec.cpt.util.GlideUtils
import io.sentry.android.core.SentryLogcatAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.LocalDate

class FinanceCalendarFragment : AppFragment<MainActivity>() {

    private lateinit var recyclerView: RecyclerView

    private lateinit var tvTime: TextView

    private var mCountriesSupport: List<CountryEntity> = emptyList()

    private lateinit var ivFlitter: ImageView

    private val adapter: FinanceCalendarAdapter by lazy {
        FinanceCalendarAdapter()
    }

    /**
     * One Calendar shared by the header text, the picker's starting values and the start and end
     * bounds of each query, so all three always refer to the same day.
     */
    private var selectedDate: Calendar = Calendar.getInstance()

    /**
     * Both filter lists start empty and are replaced as whole lists by onFlitterChanged; the same
     * lists go into every request and to the filter screen.
     */
    private var regioncodes: ArrayList<String> = arrayListOf()
    private var importance: ArrayList<String> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.cpt_fragment_finance_calendar
    }

    override fun initData() {
        refreshData()
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        recyclerView = findViewById(R.id.recyclerView)
        tvTime = findViewById(R.id.tvTime)
        ivFlitter = findViewById(R.id.ivFlitter)
        recyclerView.adapter = adapter
        // The empty layout is attached but kept hidden until the first response, so it does not
        // show before any data has loaded; onSucceed and onFail turn it on.
        adapter.setEmptyView(R.layout.cpt_layout_recycler_empty, recyclerView)
        adapter.isUseEmpty(false)

        val date = Date(System.currentTimeMillis())
        selectedDate.time = date
        updateDateDisplay()

        tvTime.setOnClickListener {
            showDatePicker()
        }
        ivFlitter.setOnClickListener {
            // The current importance and region lists are passed so the filter screen opens with
            // the filters already in use.
            CalendarFlitterActivity.start(requireContext(), importance, regioncodes)
        }

    }

    private fun getCalendarData() {
        // Country names and flags load alongside the events, so rows bound first show a blank
        // country until the list arrives and notifyDataSetChanged rebinds them.
        loadCountriesSupported()
        EasyHttp.post(this)
            .api(CalendarListApi().apply {
                setStart(getStartTime())
                setEnd(getEndTime())
                setImportance(this@FinanceCalendarFragment.importance)
                setRegioncodes(this@FinanceCalendarFragment.regioncodes)
            })
            .request(object :
                HttpCallback<HttpListData<CalendarDataEntity>>(this@FinanceCalendarFragment) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(data: HttpListData<CalendarDataEntity>?) {
                    // Enabled before the lifecycle check, so an empty list can show the empty
                    // layout from now on.
                    adapter.isUseEmpty(true)
                    if (isDetached || isRemoving || activity == null) {
                        return
                    }
                    // A null body, payload or record list becomes an empty list, which clears any
                    // rows from an earlier day.
                    val list = data?.data?.records ?: emptyList()
                    adapter.setNewData(list)
                    scrollFirstUnexpiredToCenterIfNeeded(list)
                }

                override fun onFail(e: java.lang.Exception?) {
                    adapter.isUseEmpty(true)
                    SentryLogcatAdapter.e("getCalendarData", "onFail: $e")
                }

                override fun onEnd(call: Call?) {
                }
            })
    }


    /**
     * Builds the end bound of the selected day as "yyyy-MM-dd 23:59:59". The date is read from
     * selectedDate in the default time zone.
     */
    private fun getEndTime(): String {
        val localDate = LocalDate.fromDateFields(selectedDate.time)
        return "${localDate.toString("yyyy-MM-dd")} 23:59:59"

    }

    /**
     * Same day as getEndTime, at "00:00:00", so the pair spans exactly one calendar day.
     */
    private fun getStartTime(): String {
        val localDate = LocalDate.fromDateFields(selectedDate.time)
        return "${localDate.toString("yyyy-MM-dd")} 00:00:00"
    }


    private fun loadCountriesSupported() {
        // The result is applied only if it succeeds while the fragment is added and resumed;
        // otherwise it is dropped and the adapter keeps its old list.
        ConfigUtil.getInstance().loadIpCountries(ConfigUtil.OnCountryListListener { isSuccess, countrySupportArrayList, _ ->
            if (isSuccess && isAdded && isResumed) {
                mCountriesSupport = countrySupportArrayList
                adapter.countriesSupport = countrySupportArrayList
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun scrollFirstUnexpiredToCenterIfNeeded(list: List<CalendarDataEntity?>) {
        if (list.isEmpty()) return
        val now = System.currentTimeMillis()
        // An item that is null or has no timestamp counts as time 0, so it is always treated as
        // past.
        val hasExpired = list.any { now > (it?.eventTimeStamp ?: 0L) }
        val firstUnexpiredIndex = list.indexOfFirst { now <= (it?.eventTimeStamp ?: 0L) }
        // Scrolls only when past and upcoming events are both present. For timestamps [past, past,
        // future] the index is 2. If every event is upcoming there is nothing to skip, and if
        // every event is past the index is -1.
        if (!hasExpired || firstUnexpiredIndex == -1) {
            return
        }

        // Posted so it runs after the new data has been laid out and the RecyclerView height is
        // known; the offset puts the row about halfway down the list.
        recyclerView.post {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
            val offset = recyclerView.height / 2
            layoutManager.scrollToPositionWithOffset(firstUnexpiredIndex, offset)
        }
    }

    private fun showDatePicker() {
        // 获取当前选中的日期
        val year = selectedDate.get(Calendar.YEAR)
        val month = selectedDate.get(Calendar.MONTH)
        val day = selectedDate.get(Calendar.DAY_OF_MONTH)

        // 创建日期选择器
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                // 更新选中的日期
                selectedDate.set(selectedYear, selectedMonth, selectedDay)
                updateDateDisplay()
                getCalendarData()
            },
            year, month, day
        )

        // 显示日期选择器
        datePickerDialog.show()
    }


    /**
     * 更新日期显示
     */
    private fun updateDateDisplay() {
        // The weekday name follows the device locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault())
        tvTime.setText(dateFormat.format(selectedDate.time))
    }

    fun refreshData() {
        getCalendarData()
    }

    inner class FinanceCalendarAdapter :
        BaseQuickAdapter<CalendarDataEntity, BaseViewHolder>(R.layout.cpt_item_finance_calendar) {

        var countriesSupport: List<CountryEntity> = emptyList()

        override fun convert(holder: BaseViewHolder, item: CalendarDataEntity?) {
            // Keeps only the hour and minute of eventTime, for example "yyyy-MM-dd 14:30:00"
            // becomes "14:30".
            val time = item?.eventTime?.let {
                if (it.split(" ").isNotEmpty()) {
                    val str = it.split(" ")[1].split(":")
                    "${str[0]}:${str[1]}"
                } else {
                    ""
                }
            } ?: ""
            holder.setText(R.id.tvTime, time)
                .setText(R.id.tvTitle, item?.eventTitle ?: "")
                .setText(R.id.tvContent, item?.description ?: "")
                .setGone(R.id.tvContent, item?.description?.isNotEmpty() ?: false)

            // Each value is formatted to two decimals by formatLargeNumber, followed by the unit
            // if one exists; a null or empty value shows "--". The same rule applies to forecast
            // and previous below.
            val actual = item?.actual?.let {
                if (it.isNotEmpty()) {
                    "${BigDecimalUtils.formatLargeNumber(it, 2)}${item.unit ?: ""}"
                } else {
                    "--"
                }
            } ?: "--"
            val forecast = item?.forecast?.let {
                if (it.isNotEmpty()) {
                    "${BigDecimalUtils.formatLargeNumber(it, 2)}${item.unit ?: ""}"
                } else {
                    "--"
                }
            } ?: "--"
            val previousValue = item?.previous?.let {
                if (it.isNotEmpty()) {
                    "${BigDecimalUtils.formatLargeNumber(it, 2)}${item.unit ?: ""}"
                } else {
                    "--"
                }
            } ?: "--"

            holder.setText(R.id.tvActual, actual)
                .setText(R.id.tvPredict, forecast)
                .setText(R.id.tvPreviousValue, previousValue)

            // True when at least one of actual, forecast or previous is non-empty; this value is
            // passed to setGone for the value block.
            val isGoneValue =
                !item?.actual.isNullOrEmpty() || !item?.forecast.isNullOrEmpty() || !item?.previous.isNullOrEmpty()

            holder.setGone(R.id.llValue, isGoneValue)

            val checkBox1 = holder.getView<CheckBox>(R.id.checkBox1)
            val checkBox2 = holder.getView<CheckBox>(R.id.checkBox2)
            val checkBox3 = holder.getView<CheckBox>(R.id.checkBox3)
            // The three boxes act as an importance meter: "low" checks one box and "high" checks
            // all three. Any other value, including null, checks two.
            when (item?.importance) {
                "low" -> {
                    checkBox1.isChecked = true
                    checkBox2.isChecked = false
                    checkBox3.isChecked = false
                }

                "high" -> {
                    checkBox1.isChecked = true
                    checkBox2.isChecked = true
                    checkBox3.isChecked = true
                }

                else -> {
                    checkBox1.isChecked = true
                    checkBox2.isChecked = true
                    checkBox3.isChecked = false
                }
            }
            // The region code is matched against country codes. If nothing matches, the name is
            // set to null and the icon path becomes an empty string.
            if (countriesSupport.isNotEmpty()) {
                val currentCountry = countriesSupport.find {
                    it.countryCode == item?.regionCode
                }

                holder.setText(R.id.tvCountry, currentCountry?.name)
                val imageView = holder.getView<ImageView>(R.id.ivCountry)
                SentryLogcatAdapter.e(BaseQuickAdapter.TAG, "convert icon: ${currentCountry?.icon}")
                GlideUtils.loadSvgCircle(mContext,imageView,currentCountry?.icon?:"")
            } else {
                holder.setText(R.id.tvCountry, "")
            }

            // Uses the holder's layout position, which matches the index into data that
            // isFirstUpcoming scans.
            val isFirst = isFirstUpcoming(holder.layoutPosition, item)
            // Only the divider of the row that isFirstUpcoming selects gets the warning colour;
            // every other row uses the normal line colour.
            holder.setBackgroundColor(
                R.id.line,
                ContextCompat.getColor(
                    mContext,
                    if (isFirst) R.color.status_warning else R.color.line
                )
            )
        }

        /**
         * Returns true for the past event after which only upcoming events follow, and only when
         * the list holds both kinds. For [past, past, future], index 1 gives true. Index 0 gives
         * false because index 1 is still past, and index 2 gives false because it is upcoming.
         * Each bind scans the data again.
         */
        fun isFirstUpcoming(position: Int, item: CalendarDataEntity?): Boolean {
            val now = System.currentTimeMillis()
            val itemTime = item?.eventTimeStamp ?: 0L
            if (now <= itemTime) {
                return false
            }

            var hasExpired = false
            var hasUpcoming = false
            for (calendarItem in data) {
                val timeStamp = calendarItem?.eventTimeStamp ?: 0L
                if (now > timeStamp) {
                    hasExpired = true
                } else {
                    hasUpcoming = true
                }
                if (hasExpired && hasUpcoming) {
                    break
                }
            }

            if (!hasExpired || !hasUpcoming) {
                return false
            }

            // Any past event at a later position means this row is not the boundary.
            for (index in (position + 1) until data.size) {
                val timeStamp = data[index]?.eventTimeStamp ?: 0L
                if (now > timeStamp) {
                    return false
                }
            }
            return true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlitterChanged(event: CalendarFiltterEvent) {
        // importance takes event.selectedDates and regioncodes takes event.selectedTypes, and the
        // list is then fetched again.
        importance = event.selectedDates
        regioncodes = event.selectedTypes
        getCalendarData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        getCalendarData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentAccountEvent(event: CurrentAccountEvent) {
        getCalendarData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so a recreated view registers again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this)
    }

}
