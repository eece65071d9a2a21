package com.sp.shuftipro_sdk.models.eddModel

import com.google.gson.annotations.SerializedName

/** One questionnaire: its hash and its pages in order. */
data class DataX(
    @SerializedName("questionnaire_hash") var questionnaireHash: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("apply_rule_after_questionaire_key") var applyRuleAfterQuestionairekey: String? = null,
    @SerializedName("pages") var pages: ArrayList<Page> = arrayListOf()
)

/**
 * One page of questions. questionairekey names the questionnaire it belongs to and
 * nextQuestionairekey the one that follows; render marks a page the rules hide.
 */
data class Page(
    @SerializedName("page_unique_key") var pageUniqueKey: String = "",
    @SerializedName("page_title") var pageTitle: String? = null,
    @SerializedName("questionaire_key") var questionairekey: String = "",
    @SerializedName("next_questionaire_key") var nextQuestionairekey: String? = null,
    @SerializedName("questions") var questions: ArrayList<Question> = arrayListOf(),
    @SerializedName("page_rules") var pageRules: ArrayList<PageRule>? = arrayListOf(),
    var render: Boolean = true,
    var width: Int = 0,
    var height: Int = 0
)

/**
 * One question. answer holds the text, the chosen option hash, a list of options, or the picked
 * files; isvalid is worked out when the page is checked.
 */
data class Question(
    @SerializedName("unique_key") var uniqueKey: String = "",
    @SerializedName("question_name") var questionName: String? = null,
    @SerializedName("question_type") var questionType: String = "",
    @SerializedName("description") var description: String? = null,
    @SerializedName("description_image_url") var descriptionImageUrl: String? = null,
    @SerializedName("is_required") var isRequired: Boolean = false,
    @SerializedName("is_heading") var isHeading: Boolean = false,
    @SerializedName("options") var options: ArrayList<Option>? = arrayListOf(),
    @SerializedName("selected_options") var selectedOptions: List<Option>? = null,
    @SerializedName("upload_max_file") var uploadMaxFile: Int? = null,
    @SerializedName("iso") var iso: String? = null,
    @SerializedName("start_range") var startRange: Int? = null,
    @SerializedName("end_range") var endRange: Int? = null,
    var answer: Any? = null,
    var isvalid: Boolean = true
)

/** A choice of a question. */
data class Option(
    @SerializedName("name") var name: String = "",
    @SerializedName("option_hash_id") var optionHashId: String = ""
)

/**
 * A rule of a page: when its conditions hold, show or hide questions, jump to a page, or skip
 * pages.
 */
data class PageRule(
    @SerializedName("rule_type") var ruleType: String = "",
    @SerializedName("questions") var questions: ArrayList<QuestionX> = arrayListOf(),
    @SerializedName("show_hide_questions") var showHideQuestions: ArrayList<QuestionX>? = arrayListOf(),
    @SerializedName("jump_to_unique_key") var jumpToUniqueKey: String? = null,
    @SerializedName("skip_pages") var skipPages: ArrayList<Page> = arrayListOf()
)

/** A condition of a rule: the question, the operator and the answer expected. */
data class QuestionX(
    @SerializedName("unique_key") var uniqueKey: String = "",
    @SerializedName("question_name") var questionName: String? = null,
    @SerializedName("expected_answer") var expectedAnswer: Any? = null,
    @SerializedName("operator") var operator: String? = null,
    /** Joins this condition to the next one: "&&" or "||". */
    @SerializedName("condition") var condition: String? = null
)

/** A row of a checklist question. */
data class CheckModel(
    var idx: Int = -1,
    var name: String = "",
    var isChecked: Boolean = false
)

/** The questionnaires of a verification, as the server sends them. */
data class EddResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: ArrayList<DataX> = arrayListOf()
)
