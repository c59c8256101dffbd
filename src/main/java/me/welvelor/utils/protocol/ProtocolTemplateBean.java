/*
 * Holds a device's protocol template: identifiers, creation time, transport flags, a map of
 * ProtocolBean commands and a separate list of them. It reports whether the device uses infrared
 * by scanning the map for a command tagged infrared and, if one is found, which command id carries
 * it. The JSON mode is read from workModeType rather than from the stored flag, and toString
 * renders the whole bean as JSON text through fastjson.
 */
package me.welvelor.utils.protocol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Map;

public class ProtocolTemplateBean {
  private String mid;
  private String cid;
  private String pid;
  private long createTime;

  private Map<String, ProtocolBean> protocol;
  private int accessProtocol;
  private boolean fixedLength;
  private boolean statistics;
  private String workModeType;
  private boolean isJson;
  private ArrayList<ProtocolBean> protocolBeanArrayList;

  public boolean isFixedLength() {
    return fixedLength;
  }

  public void setFixedLength(boolean fixedLength) {
    this.fixedLength = fixedLength;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getCid() {
    return cid;
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public String getPid() {
    return pid;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public Map<String, ProtocolBean> getProtocol() {
    return protocol;
  }

  public void setProtocol(Map<String, ProtocolBean> protocol) {
    this.protocol = protocol;
  }

  public int getAccessProtocol() {
    return accessProtocol;
  }

  public void setAccessProtocol(int accessProtocol) {
    this.accessProtocol = accessProtocol;
  }

  public boolean isStatistics() {
    return statistics;
  }

  public void setStatistics(boolean statistics) {
    this.statistics = statistics;
  }

  public String getWorkModeType() {
    return workModeType;
  }

  public void setWorkModeType(String workModeType) {
    this.workModeType = workModeType;
  }

  public ArrayList<ProtocolBean> getProtocolBeanArrayList() {
    return protocolBeanArrayList;
  }

  public void setProtocolBeanArrayList(ArrayList<ProtocolBean> protocolBeanArrayList) {
    this.protocolBeanArrayList = protocolBeanArrayList;
  }

  public boolean isJson() {
    // Null-safe comparison that is true only when workModeType is exactly "JSON_TRANSPARENT",
    // whatever setJson stored; a null mode gives false.
    return TextUtils.equals("JSON_TRANSPARENT", workModeType);
  }

  public void setJson(boolean json) {
    isJson = json;
  }

  @Override
  public String toString() {
    // fastjson builds the text from the bean's getter methods, so the output carries isJson's
    // derived value rather than the stored flag.
    return JSON.toJSONString(this);
  }

  public boolean gotIsIrDa() {
    boolean devIsIrDa = false;
    // With no map the answer is false; otherwise the loop stops at the first command whose tags
    // include infrared.
    if (protocol != null) {

      for (String key : protocol.keySet()) {
        ProtocolBean protocolBean = protocol.get(key);
        if (protocolBean.devIsIrDa()) {
          devIsIrDa = true;
          break;
        }
      }
    }
    return devIsIrDa;
  }

  /** irDaCmdId 默认是10 */
  public int irDaCmdId() {
    // 10 is returned when the map is null or no command is tagged infrared. If several commands
    // are tagged, the one reached first in the map's iteration order supplies the id.
    int cmdId = 10;
    if (protocol != null) {
      for (String key : protocol.keySet()) {
        ProtocolBean protocolBean = protocol.get(key);
        if (protocolBean.devIsIrDa()) {
          cmdId = protocolBean.getCmdId();
          break;
        }
      }
    }
    return cmdId;
  }
}
