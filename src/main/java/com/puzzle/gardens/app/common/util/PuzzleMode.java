package com.puzzle.gardens.app.common.util;

/**
 * The puzzle modes. Each cuts the picture into a grid of size x size pieces.
 */
public enum PuzzleMode {
    GRID_3X3(3), GRID_4X4(4), GRID_5X5(5);

    PuzzleMode(int gridSize) {
        size = gridSize;
    }

    public final int size;
}
