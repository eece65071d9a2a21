/*
 * Presents a raw LinkedHashMap as a String-to-Double map without generic parameters. Each
 * Object-typed Map method is overridden as final and forwards, after an instanceof check, to a
 * typed String or Double overload that calls the LinkedHashMap implementation. Keys of any other
 * type count as absent: get and remove return null, containsKey returns false and getOrDefault
 * returns the default. put is not overridden, so the typed view holds only while callers store
 * String keys and Double values.
 */
package com.obvitec.cpt.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PromotionLinkCommissionBean extends LinkedHashMap {

   public boolean containsKey(String key) {
      return super.containsKey(key);
   }

   public final boolean containsKey(Object key) {
      if (!(key instanceof String)) return false;
      return containsKey((String)key);
   }

   public boolean containsValue(Double value) {
      return super.containsValue(value);
   }

   public final boolean containsValue(Object value) {
      if (!(value instanceof Double)) return false;
      return containsValue((Double)value);
   }

   public Set<Map.Entry<String,Double>> getEntries() {
      return super.entrySet();
   }

   /**
    * entrySet, keySet and values return the live LinkedHashMap views through getEntries, getKeys
    * and getValues. Removing an element through them changes the map itself, and iteration follows
    * insertion order.
    */
   public final Set<Map.Entry<String,Double>> entrySet() {
      return this.getEntries();
   }

   public Double get(String key) {
      return (Double) super.get(key);
   }

   public final Double get(Object key) {
      if (!(key instanceof String)) return null;
      return get((String)key);
   }

   public Set<String> getKeys() {
      return super.keySet();
   }

   public Double getOrDefault(String key, Double defaultValue) {
      return (Double) super.getOrDefault(key, defaultValue);
   }

   public final Double getOrDefault(Object key, Double defaultValue) {
      if (!(key instanceof String)) return defaultValue;
      return getOrDefault((String)key, defaultValue);
   }

   /**
    * Matches the inherited getOrDefault(Object, Object). For a String key the default is cast to
    * Double before delegating, so it must be a Double or null. A non-String key returns the
    * default uncast.
    */
   public final Object getOrDefault(Object key, Object defaultValue) {
      if (!(key instanceof String)) return defaultValue;
      return getOrDefault((String)key, (Double)defaultValue);
   }

   public int getSize() {
      return super.size();
   }

   public Collection<Double> getValues() {
      return super.values();
   }

   public boolean remove(String key, Double value) {
      return super.remove(key, value);
   }

   public final boolean remove(Object key, Object value) {
      if (!(key instanceof String)) return false;
      if (!(value instanceof Double)) return false;
      return remove((String)key, (Double)value);
   }

   public Double remove(String key) {
      return (Double) super.remove(key);
   }

   public final Double remove(Object key) {
      if (!(key instanceof String)) return null;
      return remove((String)key);
   }

   public final Set<String> keySet() {
      return this.getKeys();
   }

   public final int size() {
      return this.getSize();
   }

   public final Collection<Double> values() {
      return this.getValues();
   }
}
