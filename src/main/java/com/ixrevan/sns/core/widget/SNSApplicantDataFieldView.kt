package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView

/** A one-line text field of a form. */
open class SNSApplicantDataFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs, withTextInput = true)
