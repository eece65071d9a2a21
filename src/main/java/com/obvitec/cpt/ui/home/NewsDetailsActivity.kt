package com.obvitec.cpt.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.lxj.xpopup.XPopup
import com.obvitec.cpt.app.AppActivity
import com.obvitec.cpt.databinding.CptActivityNewsDetailsBinding
import com.obvitec.cpt.entity.CompanyNewsEntity
import com.obvitec.cpt.http.cptapi.CompanyNewsApi
import com.obvitec.cpt.http.model.HttpListData
import com.obvitec.cpt.ui.popup.NewsSharePopup
import com.obvitec.cpt.util.AppLanguage
import com.obvitec.cpt.util.JumpUtil
import com.obvitec.cpt.widget.BitmapUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * News detail: title, time and HTML body in the app language, a few more news of the same type,
 * and a share poster (title, summary and a QR code of the news page).
 */
class NewsDetailsActivity : AppActivity() {

    companion object {
        private const val EXTRA_NEWS_KEY = "news_key"
        private const val EXTRA_TYPE = "type"
        /** How many other news the bottom list shows. */
        private const val MORE_COUNT = 3

        private val IMG_TAG = Regex("<img\\b[^>]*>", RegexOption.IGNORE_CASE)
        private val SIZE_ATTR = Regex("\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", RegexOption.IGNORE_CASE)

        /** The news goes through CompanyNewsDetailStore, so the intent carries only its key. */
        @JvmStatic
        fun start(context: Context, news: CompanyNewsEntity, type: Int) {
            val intent = Intent(context, NewsDetailsActivity::class.java)
            intent.putExtra(EXTRA_NEWS_KEY, CompanyNewsDetailStore.cacheNews(news))
            intent.putExtra(EXTRA_TYPE, type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun createAdapter(): CompanyNewsAdapter = CompanyNewsAdapter()

        /** Drops fixed sizes and inline styles of an image tag so it fits the page width. */
        @JvmStatic
        fun sanitizeImageMatch(match: MatchResult): String =
            "<img style=\"max-width:100%;height:auto;\"" + SIZE_ATTR.replace(match.value, "").substring(4)

        /** The share popup needs nothing done when it closes. */
        @JvmStatic
        fun noOp() {
        }
    }

    private val binding by lazy { CptActivityNewsDetailsBinding.inflate(layoutInflater) }
    private val moreAdapter by lazy { createAdapter() }
    private var news: CompanyNewsEntity? = null
    private var type: Int = CompanyNewsFragment.TYPE_COMPANY

    /**
     * Returns 0 because the content view comes from the view binding in initView.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        setContentView(binding.root)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) = finish()

            override fun onTitleClick(view: View?) = Unit

            override fun onRightClick(view: View?) = Unit
        })
        // The poster is laid out but never shown; it is drawn into the share bitmap.
        binding.qrLayout.visibility = View.INVISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = moreAdapter
        moreAdapter.setOnItemClickListener { _, _, position ->
            moreAdapter.getItem(position)?.let { start(this, it, type) }
        }
        binding.shareIcon.setOnClickListener {
            share()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun initData() {
        type = intent.getIntExtra(EXTRA_TYPE, CompanyNewsFragment.TYPE_COMPANY)
        val item = CompanyNewsDetailStore.getCachedNews(intent.getStringExtra(EXTRA_NEWS_KEY))
        if (item == null) {
            finish()
            return
        }
        news = item
        val language = AppLanguage.serverCode(this)
        val title = item.titles?.find { it.languageType == language }?.content
            ?: item.titles?.firstOrNull()?.content ?: item.title.orEmpty()
        val time = item.publishTime ?: item.createTime.orEmpty()
        val html = item.contents?.find { it.languageType == language }?.content
            ?: item.contents?.firstOrNull()?.content.orEmpty()
        binding.titleText.text = title
        binding.timeText.text = time
        binding.contentWebView.loadDataWithBaseURL(item.s3CustomDomain, IMG_TAG.replace(html) { sanitizeImageMatch(it) },
            "text/html", "utf-8", null)

        binding.titleText2.text = title
        binding.timeText2.text = time
        binding.contentText2.text = item.summary?.find { it.languageType == language }?.content
            ?: item.summary?.firstOrNull()?.content.orEmpty()
        binding.linkText.text = shareLink()
        requestMoreNews()
    }

    private fun shareLink(): String {
        val path = news?.path.orEmpty()
        return if (path.isBlank()) "" else JumpUtil.buildH5Url(this, path)
    }

    /** The first page of the same type, without this news. */
    private fun requestMoreNews() {
        EasyHttp.post(this)
            .api(CompanyNewsApi().setType(type).setCurrent(1))
            .request(object : HttpCallback<HttpListData<CompanyNewsEntity>>(this) {
                override fun onSucceed(data: HttpListData<CompanyNewsEntity>?) {
                    val others = data?.data?.records.orEmpty().filter { it.id != news?.id }.take(MORE_COUNT)
                    moreAdapter.setNewData(others.toMutableList())
                    binding.moreText.visibility = if (others.isEmpty()) View.GONE else View.VISIBLE
                }
            })
    }

    /** The poster and a QR code of the news page go to the share popup. */
    private fun share() {
        val link = shareLink()
        val qrBitmap = if (link.isEmpty()) null else BitmapUtil.generateBitmap(link, 400, 400)
        binding.qrImage.setImageBitmap(qrBitmap)
        val poster = ImageUtils.view2Bitmap(binding.qrLayout)
        val shareText = listOf(binding.titleText.text.toString(), link).filter { it.isNotBlank() }.joinToString("\n")
        XPopup.Builder(this)
            .asCustom(NewsSharePopup(this, shareText, qrBitmap, poster, NewsSharePopupDismissListener()))
            .show()
    }
}
