/*
 * Drives the s13a2014 window end to end on the JavaFX application thread and checks what it shows.
 * Before each test, a new Stage is opened and the field, button, label and image view are pulled
 * out of the scene by position. Each check types a year, fires the button and compares the label
 * text and image file name.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Opens the window through s13a2014.start() on a real Stage (needs a display, e.g. Xvfb) and
 * presses 判定 the way a user would.
 */
class s13a2014Test {
    private Stage stage;
    private TextField tf;
    private Button btn;
    private Label lb;
    private ImageView result;

    /**
     * Platform.startup may be called only once per JVM, so it runs once for the whole class.
     */
    @BeforeAll
    static void startFx() {
        Platform.startup(() -> {});
    }

    /**
     * Controls are found by child index in the root VBox, so reordering the layout breaks these
     * casts.
     */
    @BeforeEach
    void openWindow() throws Exception {
        onFx(() -> {
            stage = new Stage();
            new s13a2014().start(stage);
            ObservableList<Node> vchs = ((VBox)stage.getScene().getRoot()).getChildren();
            tf = (TextField)((GridPane)vchs.get(1)).getChildren().get(1);
            btn = (Button)vchs.get(2);
            lb = (Label)vchs.get(3);
            result = (ImageView)vchs.get(4);
            return null;
        });
    }

    /**
     * Blocks until c has run on the FX thread; task.get rethrows any failure inside an
     * ExecutionException, so UI errors fail the test.
     */
    private static void onFx(Callable<Void> c) throws Exception {
        FutureTask<Void> task = new FutureTask<>(c);
        Platform.runLater(task);
        task.get();
    }

    /**
     * fire() runs the action handler inside the same FX task, so the label and image are already
     * updated when press returns.
     */
    private void press(String year) throws Exception {
        onFx(() -> {
            tf.setText(year);
            btn.fire();
            return null;
        });
    }

    /**
     * The image is matched by URL suffix only, and the full URL is used as the failure message.
     */
    private void assertShown(String text, String png) {
        assertEquals(text, lb.getText());
        assertTrue(result.getImage().getUrl().endsWith("/" + png), result.getImage().getUrl());
    }

    @Test
    void windowOpens() {
        assertEquals("恵方どっち？", stage.getTitle());
        assertTrue(stage.isShowing());
        assertShown(">ここに結果が出ます。", "null.png");
    }

    @Test
    void yearInTableShowsDirection() throws Exception {
        press("2016");
        assertShown(">2016年の恵方は南南東やや右(南)です。", "S.png");
        press("2017");
        assertShown(">2017年の恵方は北北西やや右(北)です。", "N.png");
        press("2024");
        assertShown(">2024年の恵方は東北東やや右(東)です。", "E.png");
        press("2025");
        assertShown(">2025年の恵方は西南西やや右(西) です。", "W.png");
    }

    @Test
    void yearOutsideTableShowsNotice() throws Exception {
        press("2015");
        assertShown(">2016～2026年まで対応です。。", "era.png");
        // A valid year in between proves the notice for 2027 is new, not left over from 2015.
        press("2016");
        press("2027");
        assertShown(">2016～2026年まで対応です。。", "era.png");
    }

    @Test
    void emptyFieldShowsNotice() throws Exception {
        // A valid result comes first, so the notice can only come from the empty text.
        press("2026");
        press("");
        assertShown(">2016～2026年まで対応です。。", "era.png");
    }
}
