/*
 * Registers a Spring converter bean so that incoming string values, such as request parameters,
 * can be bound to the API DashboardResourceType enum by delegating to its fromValue factory.
 */
package org.melrovex.reporting.dashboards.api.config;

import org.melrovex.reporting.dashboards.api.model.DashboardResourceType;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;

@Configuration("org.melrovex.reporting.dashboards.api.config.enumConverterConfiguration")
public class EnumConverterConfiguration {

    @SuppressWarnings("Convert2Lambda")
    @Bean(name = "org.melrovex.reporting.dashboards.api.config.EnumConverterConfiguration.dashboardResourceTypeConverter")
    Converter<String, DashboardResourceType> dashboardResourceTypeConverter() {
        // Spring must resolve the String and DashboardResourceType type arguments to register a
        // Converter; an anonymous class keeps them in its class signature where a lambda would
        // not, hence the suppressed inspection.
        return new Converter<>() {
            @Override
            public DashboardResourceType convert(String source) {
                // Which spellings are accepted, and what happens on an unknown one, is decided
                // entirely by fromValue.
                return DashboardResourceType.fromValue(source);
            }
        };
    }

}
