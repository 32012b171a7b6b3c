package com.ixtabex.search.database;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt entry point that exposes the database dependencies of IxtabexProvider inside the
 * singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = IxtabexProvider.class)
public interface SearchDatabaseBinding extends IxtabexProvider.DatabaseEntryPoint {}
