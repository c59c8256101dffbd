/*
 * Holds one field of a device command protocol, with its value range, labels and optional list of
 * enumerated choices, and classifies it as a switch, select or slide control. getProtocolType
 * works out the kind from the range and the enumeration each time it is called. getStatus uses
 * that kind to fill in a default current value the first time it is read, and a value set through
 * setStatus is returned as is.
 */
package me.welvelor.utils.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FieldsBean implements Serializable {
  private static final long serialVersionUID = 4446215024986780395L;

  public static final int TYPE_SWITCH = 0;
  public static final int TYPE_SELECT = 1;
  public static final int TYPE_SLIDE = 2;

  private String dataType;
  private String name;
  private String desc;
  private int dataLength;
  private boolean available;
  private boolean usedForIFTTT;
  private long maxValue;
  private long minValue;
  private String maxValueMean;
  private String minValueMean;
  private List<EnumerationBean> enumeration;

  private EnumerationBean status;

  public String getDataType() {
    return dataType;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public int getDataLength() {
    return dataLength;
  }

  public void setDataLength(int dataLength) {
    this.dataLength = dataLength;
  }

  public boolean isAvailable() {
    return available;
  }

  public void setAvailable(boolean available) {
    this.available = available;
  }

  public boolean isUsedForIFTTT() {
    return usedForIFTTT;
  }

  public void setUsedForIFTTT(boolean usedForIFTTT) {
    this.usedForIFTTT = usedForIFTTT;
  }

  public long getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(long maxValue) {
    this.maxValue = maxValue;
  }

  public long getMinValue() {
    return minValue;
  }

  public void setMinValue(long minValue) {
    this.minValue = minValue;
  }

  public String getMaxValueMean() {
    return maxValueMean;
  }

  public void setMaxValueMean(String maxValueMean) {
    this.maxValueMean = maxValueMean;
  }

  public String getMinValueMean() {
    return minValueMean;
  }

  public void setMinValueMean(String minValueMean) {
    this.minValueMean = minValueMean;
  }

  public List<EnumerationBean> getEnumeration() {
    // Creates and stores an empty list on first read, so callers never get null here and entries
    // they add to the returned list are kept.
    if (enumeration == null) {
      enumeration = new ArrayList<>();
    }

    return enumeration;
  }

  public void setEnumeration(List<EnumerationBean> enumeration) {
    this.enumeration = enumeration;
  }

  public EnumerationBean getStatus() {
    // The default is computed only while status is null; once set, the same value is returned even
    // if the range or enumeration change later.
    if (status == null)
      switch (getProtocolType()) {
        case TYPE_SELECT:
          // Select is chosen only when the enumeration has at least one entry, so index 0 exists,
          // and the earlier getEnumeration call has made the field non-null.
          setStatus(enumeration.get(0));
          break;
        case TYPE_SLIDE:
          // A slide starts at its lowest value, labelled with the field description.
          setStatus(new EnumerationBean(minValue, desc));
          break;
        case TYPE_SWITCH:
          // A switch starts at 0, labelled with the meaning text for the minimum.
          setStatus(new EnumerationBean(0, minValueMean));
          break;
      }
    return status;
  }

  public void setStatus(EnumerationBean status) {
    this.status = status;
  }

  /** @return {@link FieldsBean#TYPE_SWITCH},{@link FieldsBean#TYPE_SELECT},{@link FieldsBean#TYPE_SLIDE} */
  public int getItemType() {
    return getProtocolType();
  }

  /** @return {@link FieldsBean#TYPE_SWITCH},{@link FieldsBean#TYPE_SELECT},{@link FieldsBean#TYPE_SLIDE} */
  private int getProtocolType() {
    if (getEnumeration() == null) return TYPE_SWITCH;
    int actionType = TYPE_SWITCH;
    // Order matters: a 0..1 range with no entries is a switch, any entries make a select whatever
    // the range, and otherwise a positive max gives a slide. For example, min 0, max 100 and no
    // entries gives TYPE_SLIDE, while max 0 or a negative max with no entries falls through to
    // TYPE_SWITCH.
    if (getMaxValue() == 1 && getMinValue() == 0 && getEnumeration().size() == 0) {
      actionType = TYPE_SWITCH;
    } else if (getEnumeration().size() > 0) {
      actionType = TYPE_SELECT;
    } else if (getMaxValue() > 0) {
      actionType = TYPE_SLIDE;
    }
    return actionType;
  }
}
