/*
 * Combines the paths of the contents that precede this element in its parent's list into one path.
 * takeContents must run first: it moves each earlier PathContent out of the shared list into
 * contents, nearest first. getPath then either concatenates all paths or picks a Path.Op and calls
 * combine. combine builds firstPath from contents[0] and remainingPaths from the rest, applying
 * each group's transform, then stores firstPath op remainingPaths in resultPath. The three Path
 * fields are reused, so each getPath call overwrites the path returned by the previous one.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class MergePathsContent implements PathContent, KeyPathElement {
    public final MergePathsFactory mergeData;
    public final Path firstPath = new Path();
    public final Path remainingPaths = new Path();
    public final Path resultPath = new Path();
    public final ArrayList contents = new ArrayList();

    public MergePathsContent(MergePathsFactory mergePathsFactory) {
        // Throwing null raises a NullPointerException, so a null factory is rejected before any
        // field is set.
        if (mergePathsFactory == null) {
            throw null;
        }
        this.mergeData = mergePathsFactory;
    }

    public final void combine(Path.Op op) {
        Path path = this.remainingPaths;
        path.reset();
        Path path2 = this.firstPath;
        path2.reset();
        ArrayList arrayList = this.contents;
        // Index 0 is skipped here because it becomes the first operand of the boolean op. combine
        // needs at least one content, since get(0) below fails on an empty list.
        for (int size = arrayList.size() - 1; size >= 1; size--) {
            PathContent pathContent = (PathContent) arrayList.get(size);
            if (pathContent instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) pathContent;
                ArrayList arrayList2 = (ArrayList) contentGroup.getContents();
                for (int size2 = arrayList2.size() - 1; size2 >= 0; size2--) {
                    Path path3 = ((PathContent) arrayList2.get(size2)).getPath();
                    AnimatableTransform animatableTransform = contentGroup.transform;
                    Matrix matrix;
                    if (animatableTransform != null) {
                        matrix = animatableTransform.getMatrix();
                    } else {
                        // Without an animatable transform, tempMatrix is reset to identity, so the
                        // group's paths are added unchanged.
                        matrix = contentGroup.tempMatrix;
                        matrix.reset();
                    }
                    path3.transform(matrix);
                    path.addPath(path3);
                }
            } else {
                path.addPath(pathContent.getPath());
            }
        }
        // For example, with contents [A, B, C] (A directly before this element), firstPath is A
        // and remainingPaths holds C and B.
        PathContent pathContent2 = (PathContent) arrayList.get(0);
        if (pathContent2 instanceof ContentGroup) {
            ContentGroup contentGroup2 = (ContentGroup) pathContent2;
            List contents = contentGroup2.getContents();
            for (int i2 = 0; i2 < ((ArrayList) contents).size(); i2++) {
                Path path4 = ((PathContent) contents.get(i2)).getPath();
                AnimatableTransform animatableTransform2 = contentGroup2.transform;
                Matrix matrix2;
                if (animatableTransform2 != null) {
                    matrix2 = animatableTransform2.getMatrix();
                } else {
                    matrix2 = contentGroup2.tempMatrix;
                    matrix2.reset();
                }
                path4.transform(matrix2);
                path2.addPath(path4);
            }
        } else {
            // set copies the single path into firstPath instead of adding to it.
            path2.set(pathContent2.getPath());
        }
        // op stores firstPath op remainingPaths in resultPath. With REVERSE_DIFFERENCE this is
        // remainingPaths minus firstPath, so in the [A, B, C] case SUBTRACT yields B and C with A
        // cut out.
        this.resultPath.op(path2, path, op);
    }

    @Override
    public void resolveKeyPath(List list, List list2) {
        for (int i = 0; i < this.contents.size(); i++) {
            ((PathContent) this.contents.get(i)).resolveKeyPath(list, list2);
        }
    }

    @Override
    public void takeContents(ListIterator listIterator) {
        // The first loop rewinds the iterator to this element, so the second loop sees only the
        // elements before it, nearest first.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        while (listIterator.hasPrevious()) {
            NamedListener namedListener = (NamedListener) listIterator.previous();
            if (namedListener instanceof PathContent) {
                this.contents.add((PathContent) namedListener);
                // Each taken content is removed from the caller's list, leaving only non-path
                // elements and the contents before the first path in place.
                listIterator.remove();
            }
        }
    }

    @Override
    public Path getPath() {
        int i;
        Path.Op op;
        Path path = this.resultPath;
        path.reset();
        MergePathsFactory mergePathsFactory = this.mergeData;
        // A hidden merge returns the freshly reset, empty path.
        if (mergePathsFactory.hidden) {
            return path;
        }
        switch (mergePathsFactory.mode) {
            case MERGE:
                i = 0;
                while (true) {
                    ArrayList arrayList = this.contents;
                    if (i >= arrayList.size()) {
                        return path;
                    }
                    // MERGE appends the paths without any boolean operation, so overlapping areas
                    // stay as separate contours.
                    path.addPath(((PathContent) arrayList.get(i)).getPath());
                    i++;
                }
            case ADD:
                op = Path.Op.UNION;
                break;
            case SUBTRACT:
                op = Path.Op.REVERSE_DIFFERENCE;
                break;
            case INTERSECT:
                op = Path.Op.INTERSECT;
                break;
            case EXCLUDE_INTERSECTIONS:
                op = Path.Op.XOR;
                break;
            // Any other mode returns the empty path.
            default:
                return path;
        }
        // combine writes into resultPath, which is the same object as path, so returning path
        // returns the combined result.
        combine(op);
        return path;
    }
}
