/*
 * Tests the protocol beans against one inline template with three commands, whose power command
 * has four fields. Each test parses with fastjson, which accepts the single-quoted JSON, and then
 * checks the values the beans work out: JSON mode, the infrared command id with its fallback,
 * command tags, field kinds and default statuses. Two further tests check that toString parses
 * back and that a field survives Java serialisation.
 */
package me.welvelor.utils.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTemplateBeanTest {
  /**
   * The range, enumeration and tag values are chosen so each assertion below hits one rule: remote
   * carries the infrared tag and video the camera tag.
   */
  private static final String TEMPLATE = "{'mid':'m1','workModeType':'JSON_TRANSPARENT','protocol':{"
      + "'power':{'cmdId':1,'fields':["
      + "{'name':'switch','minValue':0,'maxValue':1,'minValueMean':'off'},"
      + "{'name':'mode','maxValue':2,'enumeration':[{'value':3,'desc':'auto'},{'value':4,'desc':'cool'}]},"
      + "{'name':'level','desc':'lvl','minValue':5,'maxValue':30},"
      + "{'name':'zero','maxValue':0,'minValueMean':'none'}]},"
      + "'remote':{'cmdId':12,'tags':['infrared']},"
      + "'video':{'cmdId':20,'tags':['camera']}}}";

  private static ProtocolTemplateBean parse(String json) {
    return JSON.parseObject(json, ProtocolTemplateBean.class);
  }

  /**
   * The index follows power's field order in TEMPLATE: 0 switch, 1 mode, 2 level, 3 zero.
   */
  private static FieldsBean field(ProtocolTemplateBean template, int index) {
    return template.getProtocol().get("power").getFields().get(index);
  }

  @Test
  public void loadsCommandsFieldsAndEntries() {
    ProtocolTemplateBean template = parse(TEMPLATE);
    assertEquals(3, template.getProtocol().size());
    assertEquals(12, template.getProtocol().get("remote").getCmdId());
    assertEquals("mode", field(template, 1).getName());
    EnumerationBean entry = field(template, 1).getEnumeration().get(1);
    assertEquals(4, entry.getValue());
    assertEquals("cool", entry.getDesc());
  }

  @Test
  public void toStringParsesBackToTheSameTemplate() {
    // The toString output must parse again and keep mid, all three commands, the entries and the
    // select field's default status value 3, which is its first entry.
    ProtocolTemplateBean copy = parse(parse(TEMPLATE).toString());
    assertEquals("m1", copy.getMid());
    assertEquals(3, copy.getProtocol().size());
    assertEquals("cool", field(copy, 1).getEnumeration().get(1).getDesc());
    assertEquals(3, field(copy, 1).getStatus().getValue());
  }

  @Test
  public void workModeDecidesIsJson() {
    ProtocolTemplateBean template = parse(TEMPLATE);
    assertTrue(template.isJson());
    // Setting the json flag to false leaves isJson true, so the answer comes from workModeType
    // JSON_TRANSPARENT; BINARY or a missing mode gives false.
    template.setJson(false);
    assertTrue(template.isJson());
    assertFalse(parse("{'workModeType':'BINARY'}").isJson());
    assertFalse(parse("{}").isJson());
  }

  @Test
  public void infraredCommandIdOrDefault() {
    ProtocolTemplateBean template = parse(TEMPLATE);
    assertTrue(template.gotIsIrDa());
    assertEquals(12, template.irDaCmdId());
    // Once the infrared-tagged command is removed, irDaCmdId falls back to 10, the same default an
    // empty template gives.
    template.getProtocol().remove("remote");
    assertFalse(template.gotIsIrDa());
    assertEquals(10, template.irDaCmdId());
    ProtocolTemplateBean empty = parse("{}");
    assertFalse(empty.gotIsIrDa());
    assertEquals(10, empty.irDaCmdId());
  }

  @Test
  public void commandTags() {
    Map<String, ProtocolBean> commands = parse(TEMPLATE).getProtocol();
    assertTrue(commands.get("remote").devIsIrDa());
    assertFalse(commands.get("remote").devIsYs());
    assertTrue(commands.get("video").devIsYs());
    assertFalse(commands.get("video").devIsIrDa());
    // A bean built without JSON has neither tag and a non-null, empty field list.
    ProtocolBean plain = new ProtocolBean();
    assertFalse(plain.devIsIrDa() || plain.devIsYs());
    assertTrue(plain.getFields().isEmpty());
  }

  @Test
  public void widgetKindFromRangeAndEntries() {
    ProtocolTemplateBean template = parse(TEMPLATE);
    assertEquals(FieldsBean.TYPE_SWITCH, field(template, 0).getItemType());
    assertEquals(FieldsBean.TYPE_SELECT, field(template, 1).getItemType());
    assertEquals(FieldsBean.TYPE_SLIDE, field(template, 2).getItemType());
    // The field named zero has maxValue 0 and no entries, yet it is still expected to be a switch.
    assertEquals(FieldsBean.TYPE_SWITCH, field(template, 3).getItemType());
  }

  @Test
  public void statusDefaultsPerKindAndStays() {
    ProtocolTemplateBean template = parse(TEMPLATE);
    FieldsBean select = field(template, 1);
    // A select field's default status is the same object as its first enumeration entry, not a
    // copy.
    assertSame(select.getEnumeration().get(0), select.getStatus());
    EnumerationBean slide = field(template, 2).getStatus();
    // A slide field defaults to its minValue 5 and its own desc lvl.
    assertEquals(5, slide.getValue());
    assertEquals("lvl", slide.getDesc());
    EnumerationBean off = field(template, 0).getStatus();
    assertEquals(0, off.getValue());
    // A switch defaults to value 0 described by minValueMean; repeated calls return the same
    // object until setStatus replaces it.
    assertEquals("off", off.getDesc());
    assertSame(off, field(template, 0).getStatus());
    EnumerationBean on = new EnumerationBean(1, "on");
    field(template, 0).setStatus(on);
    assertSame(on, field(template, 0).getStatus());
  }

  @Test
  public void fieldSurvivesJavaSerialisation() throws Exception {
    FieldsBean field = field(parse(TEMPLATE), 1);
    // The status is read before writing; after reading back, the copy's status must be the copy's
    // own first entry, so the shared reference survives serialisation.
    field.getStatus();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(field);
    }
    FieldsBean copy = (FieldsBean) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertNotSame(field, copy);
    assertEquals("cool", copy.getEnumeration().get(1).getDesc());
    assertSame(copy.getEnumeration().get(0), copy.getStatus());
  }
}
