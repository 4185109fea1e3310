/*
 * Works out the vertical position and height of one ConstraintWidget as nodes in a dependency
 * graph: top, bottom, baseline, and runState for the height. resolve() reads the widget's anchors,
 * height behaviour and parent, then either fixes values at once or links these nodes to other
 * runs' nodes, including the parent's vertical run and this widget's horizontal run. apply() fills
 * in what has become computable: first a percent or ratio height, then top and bottom placed by
 * the vertical bias. syncBaseline copies the resolved top into widget.y, and reset and invalidate
 * clear the nodes for another pass.
 */
package unnamed;

public final class VerticalWidgetRun extends WidgetRun {
   /**
    * Position node for the widget's baseline, linked to top at baselineDistance when the widget
    * has a baseline.
    */
   public DependencyNode baseline;
   /**
    * Created in resolve() only for widgets with a baseline, and passed to setupTarget as the
    * dimension when tying baseline, or top through baseline, to another node.
    */
   public RunHelper dimensionDependency;

   @Override
   public final void apply(Canvas2 c) {
      switch(this.alignment) {
      case CENTER: {
         ConstraintWidget widget = this.widget;
         // CENTER is set by resolve() when both top and bottom anchors point at nodes outside a
         // vertical chain, so centering between them is handed to centerWidget.
         this.centerWidget(widget.topAnchor, widget.bottomAnchor, 1);
         return;
      }
      default: {
         WidgetRunState target = this.runState;
         // Computes a match-constraint height that was waiting on another run. Percent mode (2)
         // scales the parent's resolved height: 800 × 0.25 + 0.5 gives 200. Ratio mode (3) needs
         // the horizontal run resolved; with width 300 and ratio 1.5, sides -1 and 1 give 300 /
         // 1.5 = 200, side 0 gives 300 × 1.5 = 450, and any other side gives 0. Adding 0.5 before
         // truncation rounds non-negative values to the nearest integer.
         if (target.resolving && !target.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget widget = this.widget;
            switch(widget.matchConstraintDefaultHeight) {
            case 2: {
               ConstraintWidget parent = widget.parent;
               if (parent != null && parent.verticalRun.runState.resolved) {
                  target.resolve((int)(parent.verticalRun.runState.value * widget.percentHeight + 0.5F));
               }
               break;
            }
            case 3:
               if (widget.horizontalRun.runState.resolved) {
                  float value;
                  switch(widget.dimensionRatioSide) {
                  case -1:
                     value = widget.horizontalRun.runState.value / widget.dimensionRatio;
                     target.resolve((int)(value + 0.5F));
                     break;
                  case 0:
                     value = widget.horizontalRun.runState.value * widget.dimensionRatio;
                     target.resolve((int)(value + 0.5F));
                     break;
                  case 1:
                     value = widget.horizontalRun.runState.value / widget.dimensionRatio;
                     target.resolve((int)(value + 0.5F));
                     break;
                  default:
                     target.resolve(0);
                  }
               }
            }
         }

         DependencyNode top = this.top;
         // Placement needs both top and bottom to be resolving, and stops once top, bottom and
         // height are all resolved.
         if (top.resolving) {
            DependencyNode bottom = this.bottom;
            if (bottom.resolving) {
               if (top.resolved && bottom.resolved && target.resolved) {
                  return;
               }

               // Spread case: while the height is open and the widget is outside a vertical chain
               // with matchConstraintDefaultWidth 0, top and bottom each take their first
               // dependency's value plus offset, and the height is the gap between them. Targets 0
               // and 800 with offsets 16 and -16 give top 16, bottom 784 and height 768.
               if (!target.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                  ConstraintWidget widget = this.widget;
                  if (widget.matchConstraintDefaultWidth == 0 && !widget.isInVerticalChain()) {
                     DependencyNode topTarget = (DependencyNode)top.dependencies.get(0);
                     DependencyNode bottomTarget = (DependencyNode)bottom.dependencies.get(0);
                     int startSide = topTarget.value + top.offset;
                     int endSide = bottomTarget.value + bottom.offset;
                     top.resolve(startSide);
                     bottom.resolve(endSide);
                     target.resolve(endSide - startSide);
                     return;
                  }
               }

               // In chainMode 1 the height is the smaller of the available space and wrapValue:
               // space 500 with wrapValue 300 resolves to 300, and space 200 resolves to 200.
               if (!target.resolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT && this.chainMode == 1 && top.dependencies.size() > 0 && bottom.dependencies.size() > 0) {
                  DependencyNode topTarget = (DependencyNode)top.dependencies.get(0);
                  DependencyNode bottomTarget = (DependencyNode)bottom.dependencies.get(0);
                  int startSide = topTarget.value + top.offset;
                  int endSide = bottomTarget.value + bottom.offset - startSide;
                  int targetSize = target.wrapValue;
                  if (endSide < targetSize) {
                     target.resolve(endSide);
                  } else {
                     target.resolve(targetSize);
                  }
               }

               // Position can only be derived from a known height, so nothing more happens while
               // the height is unresolved.
               if (!target.resolved) {
                  return;
               }

               if (top.dependencies.size() > 0 && bottom.dependencies.size() > 0) {
                  DependencyNode topTarget = (DependencyNode)top.dependencies.get(0);
                  DependencyNode bottomTarget = (DependencyNode)bottom.dependencies.get(0);
                  int topValue = topTarget.value;
                  int startSide = top.offset + topValue;
                  int bottomValue = bottomTarget.value;
                  int endSide = bottom.offset + bottomValue;
                  float bias = this.widget.verticalBias;
                  // Both sides attached to the same node: center without margins
                  if (topTarget == bottomTarget) {
                     bias = 0.5F;
                  } else {
                     topValue = startSide;
                     bottomValue = endSide;
                  }

                  // blocks is the free space left after the height, and top takes the bias share
                  // of it. With sides 16 and 784, height 200 and bias 0.5, blocks is 568 and top
                  // is (int)(284 + 16.5) = 300, so bottom is 500.
                  int blocks = bottomValue - topValue - target.value;
                  top.resolve((int)((float)blocks * bias + ((float)topValue + 0.5F)));
                  bottom.resolve(top.value + target.value);
               }
            }
         }

         return;
      }
      }
   }

   /**
    * Clears the start run and all four nodes; dimensionDependency is kept until resolve() creates
    * a new one.
    */
   @Override
   public final void reset() {
      this.startRun = null;
      this.top.reset();
      this.bottom.reset();
      this.baseline.reset();
      this.runState.reset();
      this.resolved = false;
   }

   @Override
   public final String toString() {
      return "VerticalRun " + this.widget.debugName;
   }

   /**
    * Writes the top position into widget.y, and leaves widget.y unchanged while top is unresolved.
    */
   @Override
   public final void syncBaseline() {
      DependencyNode rt = this.top;
      if (rt.resolved) {
         this.widget.y = rt.value;
      }

   }

   /**
    * A measured widget fixes its height from getHeight before any wiring, so the branches below
    * that need a known height apply at once.
    */
   @Override
   public final void resolve() {
      ConstraintWidget widget = this.widget;
      WidgetRunState dimension = this.runState;
      if (widget.measured) {
         dimension.resolve(widget.getHeight());
      }

      DependencyNode bottom = this.bottom;
      DependencyNode top = this.top;
      if (!dimension.resolved) {
         ConstraintWidget current = this.widget;
         // Index 1 of dimensionBehaviours holds the vertical behaviour; it is stored here for
         // apply() and isResolvable().
         this.dimensionBehaviour = current.dimensionBehaviours[1];
         if (current.hasBaseline) {
            this.dimensionDependency = new RunHelper(this);
         }

         DimensionBehaviour type = this.dimensionBehaviour;
         if (type != DimensionBehaviour.MATCH_CONSTRAINT) {
            if (type == DimensionBehaviour.MATCH_PARENT) {
               ConstraintWidget parent = this.widget.parent;
               // Match-parent under a fixed-height parent resolves immediately: a parent of 1000
               // with margins 20 and 30 gives 950, and top and bottom follow the parent's edges
               // inset by those margins.
               if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
                  int height = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                  WidgetRun.connect(top, parent.verticalRun.top, this.widget.topAnchor.getMargin());
                  WidgetRun.connect(bottom, parent.verticalRun.bottom, -this.widget.bottomAnchor.getMargin());
                  dimension.resolve(height);
                  return;
               }
            }

            if (type == DimensionBehaviour.FIXED) {
               dimension.resolve(this.widget.getHeight());
            }
         }
      } else if (this.dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
         // When the height was already resolved, a match-parent widget under a fixed-height parent
         // still has its top and bottom tied to the parent's edges. The behaviour tested here is
         // not re-read from the widget on this path.
         ConstraintWidget parent = this.widget.parent;
         if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.FIXED) {
            WidgetRun.connect(top, parent.verticalRun.top, this.widget.topAnchor.getMargin());
            WidgetRun.connect(bottom, parent.verticalRun.bottom, -this.widget.bottomAnchor.getMargin());
            return;
         }
      }

      boolean dimensionResolved = dimension.resolved;
      DependencyNode baseline = this.baseline;
      if (dimensionResolved) {
         ConstraintWidget current = this.widget;
         // A measured widget with a known height is wired with direct connect calls, and the
         // method returns; anchors 2, 3 and 4 feed top, bottom and baseline. An unmeasured widget
         // whose height is resolved falls through to the dependency wiring below.
         if (current.measured) {
            ConstraintAnchor[] anchors = current.anchors;
            ConstraintAnchor topAnchor = anchors[2];
            ConstraintAnchor topTarget = topAnchor.target;
            if (topTarget != null && anchors[3].target != null) {
               // Inside a vertical chain only the margins are stored as offsets, and no links are
               // made here.
               if (current.isInVerticalChain()) {
                  top.offset = this.widget.anchors[2].getMargin();
                  bottom.offset = -this.widget.anchors[3].getMargin();
               } else {
                  DependencyNode startNode = WidgetRun.getTarget(this.widget.anchors[2]);
                  if (startNode != null) {
                     WidgetRun.connect(top, startNode, this.widget.anchors[2].getMargin());
                  }

                  DependencyNode endNode = WidgetRun.getTarget(this.widget.anchors[3]);
                  if (endNode != null) {
                     WidgetRun.connect(bottom, endNode, -this.widget.anchors[3].getMargin());
                  }

                  top.dirty = true;
                  bottom.dirty = true;
               }

               if (this.widget.hasBaseline) {
                  WidgetRun.connect(baseline, top, this.widget.baselineDistance);
               }

               return;
            }

            if (topTarget != null) {
               DependencyNode startNode = WidgetRun.getTarget(topAnchor);
               if (startNode != null) {
                  WidgetRun.connect(top, startNode, this.widget.anchors[2].getMargin());
                  // bottom is linked to top with the height as its margin.
                  WidgetRun.connect(bottom, top, dimension.value);
                  if (this.widget.hasBaseline) {
                     WidgetRun.connect(baseline, top, this.widget.baselineDistance);
                  }
               }

               return;
            }

            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
               DependencyNode endNode = WidgetRun.getTarget(bottomAnchor);
               if (endNode != null) {
                  WidgetRun.connect(bottom, endNode, -this.widget.anchors[3].getMargin());
                  // Mirrors the top-only case: top is linked to bottom with the negated height.
                  WidgetRun.connect(top, bottom, -dimension.value);
               }

               if (this.widget.hasBaseline) {
                  WidgetRun.connect(baseline, top, this.widget.baselineDistance);
               }

               return;
            }

            ConstraintAnchor baselineAnchor = anchors[4];
            if (baselineAnchor.target != null) {
               DependencyNode baselineNode = WidgetRun.getTarget(baselineAnchor);
               if (baselineNode != null) {
                  WidgetRun.connect(baseline, baselineNode, 0);
                  // top is linked to baseline with minus baselineDistance, and bottom to top with
                  // the height.
                  WidgetRun.connect(top, baseline, -this.widget.baselineDistance);
                  WidgetRun.connect(bottom, top, dimension.value);
               }

               return;
            }

            // With no anchor set at all, a non-helper child without a center connection is placed
            // getY() below the parent's top.
            if (!(current instanceof HelperWidget) && current.parent != null && current.getAnchor(AnchorType.CENTER).target == null) {
               WidgetRun.connect(top, this.widget.parent.verticalRun.top, this.widget.getY());
               WidgetRun.connect(bottom, top, dimension.value);
               if (this.widget.hasBaseline) {
                  WidgetRun.connect(baseline, top, this.widget.baselineDistance);
               }
            }

            return;
         }
      }

      // An unresolved match-constraint height depends on another run's size instead. In percent
      // mode (2) that is the parent's height. In ratio mode (3) it is this widget's horizontal
      // size, unless the widget sits in a vertical chain or the width is itself ratio-based (3).
      // top and bottom are added as dependents of the height.
      if (!dimensionResolved && this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
         ConstraintWidget current = this.widget;
         switch(current.matchConstraintDefaultHeight) {
         case 2: {
            ConstraintWidget parent = current.parent;
            if (parent != null) {
               DependencyNode parentDimension = parent.verticalRun.runState;
               dimension.dependencies.add(parentDimension);
               parentDimension.dependents.add(dimension);
               dimension.dirty = true;
               dimension.dependents.add(top);
               dimension.dependents.add(bottom);
            }
            break;
         }
         case 3:
            if (!current.isInVerticalChain() && this.widget.matchConstraintDefaultWidth != 3) {
               DependencyNode horizontalDimension = this.widget.horizontalRun.runState;
               dimension.dependencies.add(horizontalDimension);
               horizontalDimension.dependents.add(dimension);
               dimension.dirty = true;
               dimension.dependents.add(top);
               dimension.dependents.add(bottom);
            }
         }
      } else {
         // Any other height registers this run as its dependent.
         dimension.addDependent(this);
      }

      ConstraintWidget current = this.widget;
      ConstraintAnchor[] anchors = current.anchors;
      ConstraintAnchor topAnchor = anchors[2];
      ConstraintAnchor topTarget = topAnchor.target;
      if (topTarget != null && anchors[3].target != null) {
         if (current.isInVerticalChain()) {
            top.offset = this.widget.anchors[2].getMargin();
            bottom.offset = -this.widget.anchors[3].getMargin();
         } else {
            DependencyNode startNode = WidgetRun.getTarget(this.widget.anchors[2]);
            DependencyNode endNode = WidgetRun.getTarget(this.widget.anchors[3]);
            if (startNode != null) {
               startNode.addDependent(this);
            }

            if (endNode != null) {
               endNode.addDependent(this);
            }

            // With both anchors outside a chain, this run depends on both targets, and apply()
            // centers the widget between them.
            this.alignment = AlignmentEnum.CENTER;
         }

         if (this.widget.hasBaseline) {
            this.setupTarget(baseline, top, 1, this.dimensionDependency);
         }
      } else if (topTarget != null) {
         DependencyNode startNode = WidgetRun.getTarget(topAnchor);
         if (startNode != null) {
            WidgetRun.connect(top, startNode, this.widget.anchors[2].getMargin());
            this.setupTarget(bottom, top, 1, dimension);
            if (this.widget.hasBaseline) {
               this.setupTarget(baseline, top, 1, this.dimensionDependency);
            }

            // A ratio height whose width is also match-constraint is cross-linked with the
            // horizontal run's size node and gets this run as its parent.
            if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
               ConstraintWidget ratioWidget = this.widget;
               if (ratioWidget.dimensionRatio > 0.0F) {
                  WidgetRun runDimensionTarget = ratioWidget.horizontalRun;
                  if (runDimensionTarget.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                     runDimensionTarget.runState.dependents.add(dimension);
                     dimension.dependencies.add(this.widget.horizontalRun.runState);
                     dimension.parent = this;
                  }
               }
            }
         }
      } else {
         ConstraintAnchor bottomAnchor = anchors[3];
         if (bottomAnchor.target != null) {
            DependencyNode endNode = WidgetRun.getTarget(bottomAnchor);
            if (endNode != null) {
               WidgetRun.connect(bottom, endNode, -this.widget.anchors[3].getMargin());
               // setupTarget gets -1 wherever top is derived from a node below it (bottom or
               // baseline), and 1 wherever a node is derived from top.
               this.setupTarget(top, bottom, -1, dimension);
               if (this.widget.hasBaseline) {
                  this.setupTarget(baseline, top, 1, this.dimensionDependency);
               }
            }
         } else {
            ConstraintAnchor baselineAnchor = anchors[4];
            if (baselineAnchor.target != null) {
               DependencyNode baselineNode = WidgetRun.getTarget(baselineAnchor);
               if (baselineNode != null) {
                  WidgetRun.connect(baseline, baselineNode, 0);
                  this.setupTarget(top, baseline, -1, this.dimensionDependency);
                  this.setupTarget(bottom, top, 1, dimension);
               }
            } else if (!(current instanceof HelperWidget)) {
               ConstraintWidget parent = current.parent;
               if (parent != null) {
                  WidgetRun.connect(top, parent.verticalRun.top, current.getY());
                  this.setupTarget(bottom, top, 1, dimension);
                  if (this.widget.hasBaseline) {
                     this.setupTarget(baseline, top, 1, this.dimensionDependency);
                  }

                  if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                     ConstraintWidget ratioWidget = this.widget;
                     if (ratioWidget.dimensionRatio > 0.0F) {
                        WidgetRun runDimensionTarget = ratioWidget.horizontalRun;
                        if (runDimensionTarget.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                           runDimensionTarget.runState.dependents.add(dimension);
                           dimension.dependencies.add(this.widget.horizontalRun.runState);
                           dimension.parent = this;
                        }
                     }
                  }
               }
            }
         }
      }

      // A height with nothing to wait for is marked resolving, which the first block of apply()
      // requires before it computes a percent or ratio height.
      if (dimension.dependencies.size() == 0) {
         dimension.resolving = true;
      }
   }

   /**
    * Among match-constraint heights only mode 0 counts as resolvable, so percent (2) and ratio (3)
    * return false; every other behaviour returns true.
    */
   @Override
   public final boolean isResolvable() {
      int stretch = 1;
      if (this.dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
         if (this.widget.matchConstraintDefaultHeight != 0) {
            stretch = 0;
         }

         return stretch != 0;
      } else {
         return true;
      }
   }

   /**
    * Unlike reset(), keeps startRun and forces each node's resolved flag false after its reset,
    * and also clears the height's resolved flag.
    */
   public final void invalidate() {
      this.resolved = false;
      DependencyNode rt = this.top;
      rt.reset();
      rt.resolved = false;
      rt = this.bottom;
      rt.reset();
      rt.resolved = false;
      rt = this.baseline;
      rt.reset();
      rt.resolved = false;
      this.runState.resolved = false;
   }

   public VerticalWidgetRun(ConstraintWidget widget) {
      super(widget);
   }
}
