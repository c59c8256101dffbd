/*
 * Describes one protocol command: its id, tag, description, frame type, descriptive tags and the
 * list of FieldsBean entries that make up its data. The tag checks let callers pick out infrared
 * and camera commands, and ProtocolTemplateBean holds these beans in a map keyed by string.
 */
package me.welvelor.utils.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProtocolBean implements Serializable {

  private static final long serialVersionUID = -2390625179370968685L;

  private int cmdId;

  private String cmdTag;

  private String desc;

  private int frameType;

  private boolean usedForIFTTT;

  private List<String> tags;

  private List<FieldsBean> fields;

  public int getCmdId() {
    return cmdId;
  }

  public void setCmdId(int cmdId) {
    this.cmdId = cmdId;
  }

  public String getCmdTag() {
    return cmdTag;
  }

  public void setCmdTag(String cmdTag) {
    this.cmdTag = cmdTag;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public int getFrameType() {
    return frameType;
  }

  public void setFrameType(int frameType) {
    this.frameType = frameType;
  }

  public boolean isUsedForIFTTT() {
    return usedForIFTTT;
  }

  public void setUsedForIFTTT(boolean usedForIFTTT) {
    this.usedForIFTTT = usedForIFTTT;
  }

  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public boolean devIsIrDa() {
    // True only when the tag list contains the exact string "infrared"; a null or empty list gives
    // false.
    return tags != null && !tags.isEmpty() && tags.contains("infrared");
  }

  public boolean devIsYs() {
    // Same test as devIsIrDa, for the exact tag "camera".
    return tags != null && !tags.isEmpty() && tags.contains("camera");
  }

  public List<FieldsBean> getFields() {
    // When no list is set, a new empty list is returned on each call without being stored, so
    // entries added to it are not kept.
    if (fields != null) return fields;
    return new ArrayList<>();
  }

  public void setFields(List<FieldsBean> fields) {
    this.fields = fields;
  }
}
