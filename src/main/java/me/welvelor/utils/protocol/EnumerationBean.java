package me.welvelor.utils.protocol;

import java.io.Serializable;

/**
 * One enumeration entry of a field: a value and what it means. Also serves as a field's status.
 */
public class EnumerationBean implements Serializable {
  /**
   * Kept fixed so serialised entries stay readable; changing it makes earlier streams fail to
   * deserialise.
   */
  private static final long serialVersionUID = 6011395311735219712L;

  private long value;
  private String desc;

  public EnumerationBean(long value, String desc) {
    this.value = value;
    this.desc = desc;
  }

  public long getValue() {
    return value;
  }

  public void setValue(long value) {
    this.value = value;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }
}
