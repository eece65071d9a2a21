/*
 * Keeps configuration as a sorted set of section/key/value entries and builds that set from
 * directory-server settings. ParameterEntry orders entries by section, with null first, and then
 * by key ignoring case, so the TreeSet holds at most one entry per section and case-insensitive
 * key. put replaces an entry, while getValue and removeValue locate one with ceiling. Builder
 * gathers server credentials, name lists and options, and build writes them through put into a new
 * ConfigParameters.
 */
package com.alrovan.ipworks3ds.sdk;

import android.text.TextUtils;

import com.alrovan.ipworks3ds.sdk.exception.InvalidInputException;
import app.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ConfigParameters {

	/**
	 * Only section and key take part in the comparison, so two entries that differ only in value
	 * compare equal.
	 */
	public static class ParameterEntry implements Comparable<ParameterEntry> {
		public final String section;
		public final String key;
		public final String value;
		
		public ParameterEntry(String section, String key, String value) {
			this.section = section;
			this.key = key;
			this.value = value;
		}

		@Override
		public int compareTo(ParameterEntry other) {
			// A null section sorts before any non-null one, and two null sections fall through to
			// the key. For example ("a","Port") against ("a","port") gives 0. Both keys must be
			// non-null, or compareToIgnoreCase throws NullPointerException.
			int cmp = 0;
			if (section == null) {
				if (other.section != null) return -1;
			}
			else {
				if (other.section == null) return 1;
				else cmp = section.compareTo(other.section);
			}
			if (cmp == 0) cmp = key.compareToIgnoreCase(other.key);
			return cmp;
		}
	}
	
	/**
	 * The set iterates in compareTo order, and that ordering also decides which entries count as
	 * duplicates.
	 */
	public final TreeSet<ParameterEntry> entries = new TreeSet<ParameterEntry>();

	public void put(String section, String key, String value)
			throws InvalidInputException {
		ParameterEntry entry = new ParameterEntry(section, key, value);
		// A null key is rejected before the set is touched, because comparing it would throw
		// inside the TreeSet.
		if (key == null) {
			throw new InvalidInputException(StringDecoder.decode("",
					0, 20, 40));
		}
		// TreeSet.add keeps an existing equal element, so the old entry is removed first. This
		// lets the new value, and the new key spelling, replace it.
		entries.remove(entry);
		entries.add(entry);
	}

	/**
	 * The section must match exactly and case-sensitively, and a null section matches only
	 * section-less entries. The set already holds one entry per case-insensitive key, so no map
	 * key is overwritten.
	 */
	public Map<String, String> getValues(String section) {
		HashMap<String, String> result = new HashMap<String, String>();
		for (ParameterEntry entry: entries) {
			if (section == null && entry.section == null
					|| section != null && section.equals(entry.section)) {
				result.put(entry.key, entry.value);
			}
		}
		return result;
	}

	/**
	 * Keys come back in the set's ascending case-insensitive order for the matching section.
	 */
	public List<String> getKeys(String section) {
		ArrayList<String> result = new ArrayList<String>();
		for (ParameterEntry entry: entries) {
			if (section == null && entry.section == null
					|| section != null && section.equals(entry.section)) {
				result.add(entry.key);
			}
		}
		return result;
	}
	
	public synchronized String getValue(String section, String key)
			throws InvalidInputException {
		ParameterEntry entry = new ParameterEntry(section, key, "");
		if (key == null) {
			throw new InvalidInputException(StringDecoder.decode("",
					20, 20, 96));
		}
		// ceiling returns the exact entry if it exists, otherwise the next greater one, so the
		// match is confirmed below. For entries {(null,"x"),("a","k")}, getValue("b","k") finds
		// nothing and retries with a null section. The ceiling of (null,"k") is then (null,"x"),
		// which differs, so the result is "".
		ParameterEntry found = entries.ceiling(entry);
		// Nothing at or after this section: look the key up without a section
		if (found == null && section != null) {
			return getValue(null, key);
		}
		// The fallback runs only when no entry sorts at or after the probe. A missing key in a
		// section that has later entries returns "" with no fallback, and a missing key looks the
		// same as an empty stored value.
		if (found != null && found.compareTo(entry) == 0) {
			return found.value;
		} else {
			return "";
		}
	}

	/**
	 * Returns the stored key, whose case may differ from the argument, or "" when absent. Unlike
	 * getValue, it makes no section-less retry.
	 */
	public synchronized String removeValue(String section, String key)
			throws InvalidInputException {
		ParameterEntry entry = new ParameterEntry(section, key, "");
		if (key == null) {
			throw new InvalidInputException(StringDecoder.decode("",
					40, 20, 60));
		}
		ParameterEntry found = entries.ceiling(entry);
		if (found != null && found.compareTo(entry) == 0) {
			entries.remove(found);
			return found.key;
		} else {
			return "";
		}
	}

	public final static class DirectoryServerInfo {
		public final String host;
		public final String user;
		public final String password;
		public final String attributes;

		/**
		 * @param host
		 *            Host name
		 * @param password
		 *            Password
		 */
		public DirectoryServerInfo(String host, String password,
				String[] attributes) {
			// The three-argument constructors fill user with an empty string.
			this(host, "", password, attributes);
		}

		/**
		 * @param host
		 *            Host name
		 * @param password
		 *            Password
		 * @param attributes
		 *            Attributes to retrieve
		 */
		public DirectoryServerInfo(String host, String password,
				String attributes) {
			this(host, "", password, attributes);
		}
		
		/**
		 * @param host
		 *            Host name
		 * @param user
		 *            User name
		 * @param password
		 *            Password
		 * @param attributes
		 *            Attributes to retrieve
		 */
		public DirectoryServerInfo(String host, String user, String password,
				String[] attributes) {
			this.host = host;
			this.user = user;
			this.password = password;
			// Array elements are joined with newlines, so {"cn","mail"} becomes "cn\nmail".
			this.attributes = TextUtils.join("\n", attributes);
		}

		/**
		 * @param host
		 *            Host name
		 * @param user
		 *            User name
		 * @param password
		 *            Password
		 * @param attributes
		 *            Attributes to retrieve
		 */
		public DirectoryServerInfo(String host, String user, String password,
				String attributes) {
			this.host = host;
			this.user = user;
			this.password = password;
			this.attributes = attributes;
		}

		public String getAttributes() {
			return attributes;
		}

		public String getUser() {
			return user;
		}

		public String getPassword() {
			return password;
		}

		public String getHost() {
			return host;
		}

	}

	public final static class Builder {
		public static final String PASSWORD_OPTION = StringDecoder.decode("",
				60, 6, 59);
		public static final String USER_OPTION = StringDecoder.decode("",
				66, 16, 21);
		public static final String ATTRIBUTES_OPTION = StringDecoder.decode("",
				82, 5, 30);
		public static final String GROUPS_OPTION = StringDecoder.decode("",
				87, 16, 19);
		public static final String USERS_OPTION = StringDecoder.decode("",
				103, 24, 59);
		public static final String OUS_OPTION = StringDecoder.decode("",
				127, 13, 10);
		public static final String EXCLUSIONS_OPTION = StringDecoder.decode("",
				140, 12, 6);
		public static final String BASE_DN_OPTION = StringDecoder.decode("",
				152, 12, 110);
		public static final String RESET_OPTION = StringDecoder.decode("",
				164, 18, 4);
		public static final String DOMAIN_OPTION = StringDecoder.decode("",
				182, 14, 96);
		public static final String SECURE_OPTION = StringDecoder.decode("",
				196, 18, 91);

		/**
		 * These fields are public and may be set directly as well as through the setters. build
		 * skips a list left null.
		 */
		public List<String> users;
		public List<String> groups;
		public List<String> ous;
		public String baseDn;
		public String domain;
		/**
		 * Defaults to true unless setSecure changes it.
		 */
		public boolean secure = true;
		public List<String> exclusions;
		public final List<DirectoryServerInfo> servers;

		/**
		 * Each non-null value becomes the key of an entry whose section is the option name and
		 * whose value is null. Null elements are skipped, and values equal ignoring case collapse
		 * into a single entry.
		 */
		public static void addEntries(ConfigParameters parameters,
				final String key, List<String> values) {
			if (values == null) {
				return;
			}
			for (String value : values) {
				if (value != null)
					parameters.put(key, value, null);
			}
		}

		public Builder(List<DirectoryServerInfo> servers, String domain) {
			// The caller's list reference is stored, so later changes to it show up in build.
			this.servers = servers;
			this.domain = domain;
		}

		public Builder setExclusions(List<String> exclusions) {
			this.exclusions = exclusions;
			return this;
		}

		public Builder setUsers(List<String> users) {
			this.users = users;
			return this;
		}

		public Builder setOus(List<String> ous) {
			this.ous = ous;
			return this;
		}

		public Builder setGroups(List<String> groups) {
			this.groups = groups;
			return this;
		}

		public Builder setBaseDn(String baseDn) {
			this.baseDn = baseDn;
			return this;
		}

		public Builder setSecure(boolean secure) {
			this.secure = secure;
			return this;
		}

		/**
		 * Each server with a non-null host adds three entries keyed by its host under the user,
		 * password and attributes sections. A later server with the same host, ignoring case,
		 * overwrites the earlier one, and a null list element would throw NullPointerException.
		 */
		public ConfigParameters build() {
			ConfigParameters parameters = new ConfigParameters();
			if (servers != null) {
				for (DirectoryServerInfo server : servers) {
					if (server.host != null) {
						parameters.put(USER_OPTION, server.host, server.user);
					}
					if (server.host != null) {
						parameters.put(PASSWORD_OPTION, server.host,
								server.password);
					}
					if (server.host != null) {
						parameters.put(ATTRIBUTES_OPTION, server.host,
								server.attributes);
					}
				}
			}
			addEntries(parameters, USERS_OPTION, users);
			addEntries(parameters, GROUPS_OPTION, groups);
			addEntries(parameters, OUS_OPTION, ous);
			// These null checks keep put from throwing on a null key. The section-less entries
			// store the builder's current values, including null.
			if (BASE_DN_OPTION != null) {
				parameters.put(null, BASE_DN_OPTION, baseDn);
			}
			if (RESET_OPTION != null) {
				// The reset option is stored with a null value, so its presence is what carries
				// it.
				parameters.put(null, RESET_OPTION, null);
			}
			addEntries(parameters, EXCLUSIONS_OPTION, exclusions);
			if (DOMAIN_OPTION != null) {
				parameters.put(null, DOMAIN_OPTION, domain);
			}
			if (SECURE_OPTION != null) {
				parameters.put(null, SECURE_OPTION, secure ? "" : "");
			}
			return parameters;
		}
	}

}
