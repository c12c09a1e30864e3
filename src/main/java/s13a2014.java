/*
 * A small JavaFX window asks for a year and, on each button press, shows that year's lucky
 * direction as text plus a matching image. start builds the controls and stores the input field,
 * the result label, the image view and the preloaded images in fields. The inner handler reads
 * those shared fields, parses the typed text as a number and looks it up in a fixed table of
 * years. It then rewrites the label and swaps the image.
 */
import javafx.application.Application;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class s13a2014 extends Application {
    /**
     * Holds exactly one field; the handler always reads element 0.
     */
    private TextField [] tfs;
    /**
     * Index 0 is the starting image, 1 to 4 go with the direction letters in their file names, and
     * 5 is shown for any year outside the table.
     */
    private Image[] imgs;
    private ImageView result;
    private Label lb;

    public void start(Stage primaryStage) throws Exception {
        Label[] lbs = {
                new Label("今年の恵方を調べます。\n今年の西暦を入力しましょう"),
                new Label("西暦（年）")
                , new Label("　")
                , new Label(">ここに結果が出ます。")};
        lbs[0].setGraphic(new ImageView("title.png"));
        // lb aliases the same Label object added to the VBox below, so the handler's setText
        // changes what is on screen.
        lb = lbs[3];
        tfs = new TextField[1];
        tfs[0] = new TextField();
        tfs[0].setPromptText("例 2016");
        Button btn = new Button("判定");
        btn.setPrefSize(200, 75);
        btn.setGraphic(new ImageView("hantei.png"));

        MyEventHandler mevenh = new MyEventHandler();
        // Registered for ActionEvent.ANY, so every press of the button runs the lookup once.
        btn.addEventHandler(ActionEvent.ANY,mevenh);

        // Images are loaded by name once here; the handler only switches between these instances.
        imgs = new Image[6];
        imgs[0] = new Image("null.png");
        imgs[1] = new Image("E.png");
        imgs[2] = new Image("W.png");
        imgs[3] = new Image("S.png");
        imgs[4] = new Image("N.png");
        imgs[5] = new Image("era.png");
        result = new ImageView();
        // Shows image 0 until the first press replaces it.
        result.setImage(imgs[0]);

        GridPane gp = new GridPane();
        gp.add(lbs[1], 0, 0);
        gp.add(tfs[0], 1, 0);
        gp.setHgap(10);
        gp.setVgap(10);

        VBox vbox = new VBox();
        // Nodes stack top to bottom in the order they are added here.
        ObservableList<Node> vchs = vbox.getChildren();
        vchs.add(lbs[0]);
        vchs.add(gp);
        vchs.add(btn);
        vchs.add(lbs[3]);
        vchs.add(result);

        vbox.setPadding(new Insets(10));
        vbox.setSpacing(10);
        // With no background the VBox lets the scene's orange fill show through.
        vbox.setBackground(null);
        Scene sc = new Scene(vbox);
        sc.setFill(Color.ORANGE);
        primaryStage.setScene(sc);
        primaryStage.setTitle("恵方どっち？");
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
    /**
     * Non-static inner class, so it reads the outer instance's fields that start filled in.
     */
    private class MyEventHandler implements EventHandler<ActionEvent> {
        @Override
        public void handle(ActionEvent event) {
            if(tfs[0].getText() != null){
                // parseDouble trims whitespace, so " 2016" and "2016.0" both match 2016. Empty or
                // non-numeric text is no year in the table, so it gets the notice below.
                double Y;
                try{
                    Y = Double.parseDouble(tfs[0].getText());
                }
                catch(NumberFormatException e){
                    // 0 matches no table entry, so unparseable text falls through to the
                    // out-of-range branch.
                    Y = 0;
                }
                // Exact double comparison means only whole years in the table match; 2016.5
                // reaches the final else.
                if(Y == 2016.){
                    lb.setText(">2016年の恵方は南南東やや右(南)です。");
                    result.setImage(imgs[3]);
                }
                else if(Y == 2017.){
                    lb.setText(">2017年の恵方は北北西やや右(北)です。");
                    result.setImage(imgs[4]);
                }
                else if(Y == 2018.){
                    lb.setText(">2018年の恵方は南南東やや右(南) です。");
                    result.setImage(imgs[3]);
                }
                else if(Y == 2019.){
                    lb.setText(">2019年の恵方は東北東やや右(東)です。");
                    result.setImage(imgs[1]);
                }
                else if(Y == 2020.){
                    lb.setText(">2020年の恵方は西南西やや右(西)です。");
                    result.setImage(imgs[2]);
                }
                else if(Y == 2021.){
                    lb.setText(">2021年の恵方は南南東やや右(南)です。");
                    result.setImage(imgs[3]);
                }
                else if(Y == 2022.){
                    lb.setText(">2022年の恵方は北北西やや右(北)です。");
                    result.setImage(imgs[4]);
                }
                else if(Y == 2023.){
                    lb.setText(">2023年の恵方は南南東やや右(南)です。");
                    result.setImage(imgs[3]);
                }
                else if(Y == 2024.){
                    lb.setText(">2024年の恵方は東北東やや右(東)です。");
                    result.setImage(imgs[1]);
                }
                else if(Y == 2025.){
                    lb.setText(">2025年の恵方は西南西やや右(西) です。");
                    result.setImage(imgs[2]);
                }
                else if(Y == 2026.){
                    lb.setText(">2026年の恵方は南南東やや右(南) です。");
                    result.setImage(imgs[3]);
                }
                else{
                    lb.setText(">2016～2026年まで対応です。。");
                    result.setImage(imgs[5]);
                }
            }
        }
    }
}
