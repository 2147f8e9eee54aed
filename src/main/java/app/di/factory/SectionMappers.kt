/*
 * Bundles the five item mappers into one injectable holder that exposes them as public properties
 * and has no behaviour of its own.
 */
package app.di.factory

import javax.inject.Inject

class SectionMappers @Inject constructor(val gridMapper: GridItemMapper,
                                         val singleMapper: SingleItemMapper,
                                         val roundedMapper: RoundedItemMapper,
                                         val verticalMapper: VerticalItemMapper,
                                         val horizontalMapper: HorizontalItemMapper) {
}
