/*
 * Splits a Java 3D branch into three child groups, added in the order background, middle,
 * foreground. Callers get getters for the foreground and middle groups; the background is
 * reachable only through its public field. getMiddle and getMiddleGroup return the same group.
 */
package unnamed;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Node;

/**
 * Группа из трех листовых нодов (слои)
 */
public class LayeredGroup extends BranchGroup {
    public BranchGroup foreground = new BranchGroup();
    public BranchGroup middle = new BranchGroup();
    public BranchGroup background = new BranchGroup();

    public LayeredGroup() {
        this.addChild(background);
        this.addChild(middle);
        this.addChild(foreground);
    }

    public final BranchGroup getForeground() {
        return foreground;
    }

    public final BranchGroup getMiddle() {
        return middle;
    }

    public final BranchGroup getMiddleGroup() {
        return middle;
    }

    /**
     * Добавить узел на передний план
     */
    public final void addForeground(Node node) {
        foreground.addChild(node);
    }

    public final void addMiddle(Node node) {
        middle.addChild(node);
    }
}
