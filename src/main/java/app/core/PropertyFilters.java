/*
 * Reads and writes trigger property filters in the JSON shape
 * {"data":{"property_filters":[[filter,...],...]}}, an outer array of groups where each group is
 * an inner array of filter objects. The constructor turns each filter object into a
 * PropertyFilter, gathers each inner array into a PropertyFilterGroup, and wraps the list of
 * groups in LegacyWindowInsetsApplier. toJson goes the other way, asking that holder for its JSON
 * form through forJsonPut.
 */
package app.core;

import com.braze.support.BrazeLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PropertyFilters implements TriggerCondition {
  public static final String TAG = BrazeLogger.getBrazeLogTag(PropertyFilters.class);
  public final LegacyWindowInsetsApplier propertyFilters;

  /**
   * Serializes the PropertyFilters object.
   */
  public JSONObject toJson()
  {
    JSONObject resultJson = new JSONObject();
    try {
      JSONObject dataJson = new JSONObject();
      dataJson.put("property_filters", propertyFilters.forJsonPut());
      resultJson.put("data", dataJson);
      return resultJson;
    } catch (JSONException e) {
      BrazeLogger.e(TAG, "Caught exception creating Json.", e);
      return resultJson;
    }
  }

  public PropertyFilters(JSONObject jsonObject) throws JSONException
  {
    // getJSONObject and getJSONArray throw when a key is absent or has the wrong type, so a
    // malformed trigger fails construction.
    JSONObject data = jsonObject.getJSONObject("data");
    JSONArray JSONPropFilters = data.getJSONArray("property_filters");
    // An empty outer array yields an empty group list, and an empty inner array yields an empty
    // group.
    ArrayList localPropertyFilters = new ArrayList();
    for (int i = 0; i < JSONPropFilters.length(); i++) {
      JSONArray JSONSubfilters = JSONPropFilters.getJSONArray(i);
      ArrayList subfilters = new ArrayList();
      for (int j = 0; j < JSONSubfilters.length(); j++) {
        JSONObject filter = JSONSubfilters.getJSONObject(j);
        PropertyFilter property = new PropertyFilter(filter);
        subfilters.add(property);
      }
      PropertyFilterGroup subfilterList = new PropertyFilterGroup(subfilters);
      localPropertyFilters.add(subfilterList);
    }
    propertyFilters = new LegacyWindowInsetsApplier(localPropertyFilters);
  }
}
