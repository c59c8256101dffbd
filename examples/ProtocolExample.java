/*
 * Reads a template file as UTF-8 text and lets fastjson bind it to a ProtocolTemplateBean. It then
 * prints the template-level flags, then each command's id and tags, then each field's widget kind
 * and current status, and finally the template's own string form.
 */
import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import me.welvelor.utils.protocol.EnumerationBean;
import me.welvelor.utils.protocol.FieldsBean;
import me.welvelor.utils.protocol.ProtocolBean;
import me.welvelor.utils.protocol.ProtocolTemplateBean;

/** Loads the template JSON file named by the first argument and prints what the beans answer. */
public class ProtocolExample {
  public static void main(String[] args) throws Exception {
    // The first argument must name a readable file; run with no argument, this line throws
    // ArrayIndexOutOfBoundsException.
    String text = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
    ProtocolTemplateBean template = JSON.parseObject(text, ProtocolTemplateBean.class);

    System.out.println("isJson=" + template.isJson() + " gotIsIrDa=" + template.gotIsIrDa()
        + " irDaCmdId=" + template.irDaCmdId());
    // The null check lets a template without a protocol map still print its flags and string form.
    if (template.getProtocol() != null) {
      for (Map.Entry<String, ProtocolBean> entry : template.getProtocol().entrySet()) {
        ProtocolBean command = entry.getValue();
        System.out.println("command " + entry.getKey() + " cmdId=" + command.getCmdId()
            + " devIsIrDa=" + command.devIsIrDa() + " devIsYs=" + command.devIsYs());
        for (FieldsBean field : command.getFields()) {
          EnumerationBean status = field.getStatus();
          System.out.println("  field " + field.getName() + " itemType=" + field.getItemType()
              + " status=" + status.getValue() + " " + status.getDesc());
        }
      }
    }
    System.out.println(template);
  }
}
