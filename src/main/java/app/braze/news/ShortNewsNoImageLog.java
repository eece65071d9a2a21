/*
 * Keeps the JSONObject given at construction in a final field. On each invoke it returns
 * JsonMessageFormatter.format called with a fixed prefix about a short news card lacking an image
 * URL and that object.
 */
package app.braze.news;

import app.core.JsonMessageFormatter;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ShortNewsNoImageLog implements Function0 {
	public ShortNewsNoImageLog(JSONObject jsonObject) {
		this.json = jsonObject;
	}

	public final JSONObject json;

	@Override
	public final Object invoke() {
		return JsonMessageFormatter.format("Short News card doesn't contain image url, parsing type as Text Announcement. JSON: ", this.json);
	}
}
