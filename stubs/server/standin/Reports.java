/*
 * Stand-in for the app's web service, which can't be had here: the report it builds for a form,
 * as a PDF (Apache PDFBox) or a DOCX (Apache POI), from what the stand-in stored.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

class Reports {

    // Quiet the libraries: PDFBox warns that the standard fonts are not installed; POI's log4j
    // warns that it has no logging back end.
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");

    static {
        PDFBOX_LOG.setLevel(Level.SEVERE);
        if (System.getProperty("log4j2.loggerContextFactory") == null)
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private static final String[][] FIELDS = {
            {"name", "Incident name"}, {"date", "Date"}, {"time", "Time"}, {"location", "Location"},
            {"company", "Company"}, {"qhse_ref", "QHSE reference"}, {"injuries_sustained", "Injuries sustained"},
            {"medical_treatment_ref", "Medical treatment reference"}, {"damage_equipment", "Damage to equipment"},
            {"product_damage", "Product damage"}, {"invironment_impect", "Environmental impact"},
            {"actual_consequence_level", "Actual consequence level"},
            {"potential_consequence_level", "Potential consequence level"},
            {"investment_team_membar1", "Investigation team member 1"}, {"investment_team_membar2", "Investigation team member 2"},
            {"investment_team_membar3", "Investigation team member 3"}, {"investment_team_membar4", "Investigation team member 4"},
            {"investment_team_membar5", "Investigation team member 5"}};

    /** The report's sections in order: heading -> lines. */
    static Map<String, List<String>> sections(Store store, Store.Form form) {
        String f = form.id, u = form.userId;
        Map<String, List<String>> s = new LinkedHashMap<>();
        List<String> details = new ArrayList<>();
        for (String[] field : FIELDS) details.add(field[1] + ": " + str(form.fields, field[0]));
        s.put("Incident details", details);
        // Only the text fields of the img_screen record go into the report. The photographs
        // uploaded with it are left out of both the PDF and the DOCX.
        JsonObject pics = first(store.records("img_screen", f, u));
        add(s, "Event description", str(pics, "Event_Description"));
        String summary = distribution(store, form, "Executive_Summary");
        add(s, "Executive summary", summary.isEmpty() ? str(pics, "Executive_Summary") : summary);
        add(s, "Key findings", str(first(store.records("key_findings", f, u)), "keyfind_content"));
        for (JsonObject r : store.records("task_factors", f, u))
            add(s, "Task and environmental factors", str(r, "title") + " / " + str(r, "subtitle") + ": " + str(r, "comment"));
        for (JsonObject r : store.records("absent_defence", f, u))
            add(s, "Absent or failed defences", str(r, "taskfactor") + " " + str(r, "Commentno") + ": " + str(r, "comment")
                    + " (root cause: " + str(r, "is_rootcause") + ")");
        for (JsonObject r : store.records("interpret_analysis", f, u)) {
            add(s, "Interpretive analysis", str(r, "title") + ", comment " + str(r, "commentnumber") + ": " + str(r, "comment"));
            add(s, "Interpretive analysis", "Analysis: " + str(r, "interpretanalysis"));
            if ("1".equals(str(r, "is_root_cause"))) {
                add(s, "Root causes and corrective action plans", str(r, "title") + ": " + str(r, "interpretanalysis"));
                add(s, "Root causes and corrective action plans", "Corrective action plan: " + str(r, "corrective_comment"));
            }
            if ("1".equals(str(r, "is_other_latent"))) {
                add(s, "Other latent factors", str(r, "title") + ": " + str(r, "interpretanalysis"));
                add(s, "Other latent factors", "Plan: " + str(r, "consolidated_comment"));
            }
        }
        add(s, "Distribution", distribution(store, form, "Distribution"));
        add(s, "Document archival", distribution(store, form, "Document_Archival"));
        add(s, "Significant learnings", distribution(store, form, "Significant_Learnings"));
        return s;
    }

    static String title(Store.Form form) {
        return "Incident investigation report: " + str(form.fields, "name");
    }

    private static String distribution(Store store, Store.Form form, String key) {
        return str(store.records("distribution_com").get(form.id + "|" + form.userId + "|" + key), "comment");
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void add(Map<String, List<String>> s, String heading, String line) {
        if (line.trim().isEmpty()) return;
        if (!s.containsKey(heading)) s.put(heading, new ArrayList<String>());
        for (String l : line.split("\r?\n")) s.get(heading).add(l);
    }

    static byte[] pdf(Store store, Store.Form form) throws IOException {
        PDFont font = PDType1Font.HELVETICA, bold = PDType1Font.HELVETICA_BOLD;
        float size = 10, leading = 14, margin = 50, width = PDRectangle.A4.getWidth() - 2 * margin;
        List<String[]> lines = new ArrayList<>();   // {text, "b" for bold}
        lines.add(new String[]{title(form), "b"});
        for (Map.Entry<String, List<String>> e : sections(store, form).entrySet()) {
            lines.add(new String[]{"", ""});
            lines.add(new String[]{e.getKey(), "b"});
            for (String l : e.getValue())
                for (String w : wrap(winAnsi(l), font, size, width)) lines.add(new String[]{w, ""});
        }
        try (PDDocument doc = new PDDocument()) {
            PDPageContentStream cs = null;
            float y = 0;
            for (String[] line : lines) {
                if (cs == null || y < margin) {
                    if (cs != null) {
                        cs.endText();
                        cs.close();
                    }
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    cs = new PDPageContentStream(doc, page);
                    cs.beginText();
                    y = page.getMediaBox().getHeight() - margin;
                    cs.newLineAtOffset(margin, y);
                }
                cs.setFont("b".equals(line[1]) ? bold : font, size);
                cs.showText(winAnsi(line[0]));
                cs.newLineAtOffset(0, -leading);
                y -= leading;
            }
            cs.endText();
            cs.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** The standard PDF fonts only know Latin-1 text: anything else becomes '?'. */
    private static String winAnsi(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append((c >= 32 && c < 127) || (c >= 160 && c <= 255) ? c : '?');
        return b.toString();
    }

    private static List<String> wrap(String text, PDFont font, float size, float width) throws IOException {
        List<String> out = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String next = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && font.getStringWidth(next) / 1000 * size > width) {
                out.add(line);
                line = word;
            } else {
                line = next;
            }
        }
        out.add(line);
        return out;
    }

    static byte[] docx(Store store, Store.Form form) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            XWPFRun title = doc.createParagraph().createRun();
            title.setBold(true);
            title.setFontSize(16);
            title.setText(xml(title(form)));
            for (Map.Entry<String, List<String>> e : sections(store, form).entrySet()) {
                XWPFRun heading = doc.createParagraph().createRun();
                heading.setBold(true);
                heading.setFontSize(13);
                heading.setText(xml(e.getKey()));
                for (String l : e.getValue()) doc.createParagraph().createRun().setText(xml(l));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            return out.toByteArray();
        }
    }

    /** Control characters are not allowed in the document's XML. */
    private static String xml(String s) {
        return s.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "");
    }
}
