/*
 * MetaData gathers key-value entries in a map held in memory, each grouped under an optional
 * category prefix. Nothing leaves the object because commit is empty, so the entries can only be
 * read back through getEntries.
 */
package com.unity3d.aas.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {

  private Context _context;
  /**
   * Created lazily on the first set, so getEntries returns null until then.
   */
  private Map _metaData;
  private String _category;

  public MetaData(Context context) {
    _context = context.getApplicationContext();
  }

  public String getCategory() {
    return _category;
  }

  // Stores the value and a timestamp under the key, prefixed by the category if one is set
  public void set(String key, Object value) {
    if ( _metaData == null ) {
      _metaData = new HashMap();
    }

    String prefix = key;

    if ( getCategory ( ) != null ) {
      prefix = getCategory ( ) + "." + key;
    }

    // Each key makes two entries. For example, with category "a" and key "b", set stores the value
    // under "a.b.value" and the current time under "a.b.ts".
    _metaData.put(prefix + ".value", value);
    _metaData.put(prefix + ".ts", System.currentTimeMillis ( ));
  }

  public Map getEntries() {
    return _metaData;
  }

  public void commit() {
  }

  public void setCategory(String category) {
    _category = category;
  }
}
