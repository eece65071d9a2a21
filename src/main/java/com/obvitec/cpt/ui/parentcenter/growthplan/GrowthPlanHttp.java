/*
 * Pulls a numeric result code and a cleaned-up message out of a failed request's exception, and
 * holds two growth-plan error codes as constants.
 */
package com.obvitec.cpt.ui.parentcenter.growthplan;

import com.hjq.http.exception.ResultException;
import com.obvitec.cpt.http.model.HttpData;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrowthPlanHttp {

    @NotNull
    public static final GrowthPlanHttp INSTANCE = new GrowthPlanHttp();
    public static final int PLAN_ERROR_CODE_FIRST = 6231;
    public static final int PLAN_ERROR_CODE_SECOND = 6232;

    private GrowthPlanHttp() {
    }

    /**
     * Returns the code only when the exception is a ResultException whose data is an HttpData; a
     * null exception, another exception type or other data gives -1.
     */
    public final int getResultCode(@Nullable Exception exception) {
        ResultException resultException = exception instanceof ResultException ? (ResultException) exception : null;
        Object data = resultException == null ? null : resultException.getData();
        HttpData<?> httpData = data instanceof HttpData ? (HttpData<?>) data : null;
        return httpData == null ? -1 : httpData.getCode();
    }

    @Nullable
    public final String getErrorMessage(@Nullable Exception exception) {
        String message = exception == null ? null : exception.getMessage();
        String trimmed = message == null ? null : StringsKt.trim(message).toString();
        // Surrounding whitespace is trimmed, and a null or blank message comes back as null.
        return trimmed != null && trimmed.length() > 0 ? trimmed : null;
    }
}
